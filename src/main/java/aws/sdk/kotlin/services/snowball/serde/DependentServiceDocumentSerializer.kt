/*
 * Writes a DependentService as a JSON object with the same two keys that
 * deserializeDependentServiceDocument reads. A null member is left out of the object rather than
 * written as null. ServiceVersion is written by serializeServiceVersionDocument inside the same
 * struct.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DependentService
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

// Serializer for DependentServiceDocument

public fun serializeDependentServiceDocument(`serializer`: Serializer, input: DependentService) {
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ServiceName"))
    val SERVICEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ServiceVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
        field(SERVICEVERSION_DESCRIPTOR)
    }

    `serializer`.serializeStruct(OBJ_DESCRIPTOR) {
        // Writes the enum's value string, which ServiceName.fromValue turns back into the enum
        // when the object is read.
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it.value) }
        input.serviceVersion?.let { field(SERVICEVERSION_DESCRIPTOR, it, ::serializeServiceVersionDocument) }
    }
}
