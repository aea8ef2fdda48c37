/*
 * Reads an EventTriggerDefinition from a JSON object by scanning its keys, copying
 * EventResourceARN into a builder and building the result once the object ends.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.EventTriggerDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventTriggerDefinitionDocument(deserializer: Deserializer): EventTriggerDefinition {
    val builder = EventTriggerDefinition.Builder()
    val EVENTRESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventResourceARN"))
    val OBJ_DESCRIPTOR_0 = SdkObjectDescriptor.build {
        field(EVENTRESOURCEARN_DESCRIPTOR)
    }
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR_0) {
        loop@ while (true) {
            // findNextFieldIndex yields the descriptor index of the next recognized key, or null
            // at the end of the object. Unrecognized keys are skipped, so extra members in the
            // input do not fail the read.
            when (findNextFieldIndex()) {
                EVENTRESOURCEARN_DESCRIPTOR.index -> builder.eventResourceArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // Runs only after the loop has consumed the whole object, so every key has been applied
        // before the builder is corrected and built.
        builder.correctErrors()
        builder.build()
    }
}
