/*
 * Writes an EventTriggerDefinition as a JSON object under the key EventResourceARN, using the same
 * descriptor layout that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.EventTriggerDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEventTriggerDefinitionDocument(serializer: Serializer, input: EventTriggerDefinition) {
    val EVENTRESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventResourceARN"))
    val OBJ_DESCRIPTOR_0 = SdkObjectDescriptor.build {
        field(EVENTRESOURCEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR_0) {
        // When eventResourceArn is null, no member is written and the output is an empty object.
        input.eventResourceArn?.let { field(EVENTRESOURCEARN_DESCRIPTOR, it) }
    }
}
