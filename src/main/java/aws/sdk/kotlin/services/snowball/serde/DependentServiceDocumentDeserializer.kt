/*
 * Reads a JSON object into a DependentService. Field descriptors map the keys ServiceName and
 * ServiceVersion to indexes, and a loop asks the deserializer for the next known field until the
 * object ends. ServiceName is read as a string and converted with ServiceName.fromValue, while
 * ServiceVersion is passed to deserializeServiceVersionDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DependentService
import aws.sdk.kotlin.services.snowball.model.ServiceName
import aws.sdk.kotlin.services.snowball.model.ServiceVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

// Deserializer for DependentServiceDocument

public fun deserializeDependentServiceDocument(`deserializer`: Deserializer): DependentService {
    val `builder` = DependentService.Builder()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ServiceName"))
    val SERVICEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ServiceVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
        field(SERVICEVERSION_DESCRIPTOR)
    }

    `deserializer`.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives a declared field's index, null at the end of the object, or
            // another value for an unknown key; skipValue discards unknown keys so reading
            // continues at the next key.
            when (findNextFieldIndex()) {
                SERVICENAME_DESCRIPTOR.index -> `builder`.serviceName = deserializeString().let { ServiceName.fromValue(it) }
                SERVICEVERSION_DESCRIPTOR.index -> `builder`.serviceVersion = deserializeServiceVersionDocument(`deserializer`)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every field has been read, just before build.
    `builder`.correctErrors()
    return `builder`.build()
}
