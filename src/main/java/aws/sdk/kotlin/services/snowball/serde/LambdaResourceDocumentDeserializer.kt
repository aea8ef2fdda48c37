/*
 * Reads a LambdaResource from a structured deserializer, copying LambdaArn and the EventTriggers
 * list into a builder. Each list element is handed to deserializeEventTriggerDefinitionDocument,
 * which defines the element format, while this function handles the list framing and null entries.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.EventTriggerDefinition
import aws.sdk.kotlin.services.snowball.model.LambdaResource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLambdaResourceDocument(deserializer: Deserializer): LambdaResource {
    val builder = LambdaResource.Builder()
    val EVENTTRIGGERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EventTriggers"))
    val LAMBDAARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LambdaArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTTRIGGERS_DESCRIPTOR)
        field(LAMBDAARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The elements are collected into a new mutable list that is assigned as a whole,
                // so if EventTriggers appears twice, the later list replaces the earlier one.
                EVENTTRIGGERS_DESCRIPTOR.index -> builder.eventTriggers = deserializer.deserializeList(EVENTTRIGGERS_DESCRIPTOR) {
                    val col0 = mutableListOf<EventTriggerDefinition>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped rather than stored, so the input
                        // [t1, null, t2] gives a two-element list.
                        val el0 = if (nextHasValue()) {
                            deserializeEventTriggerDefinitionDocument(deserializer) 
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                LAMBDAARN_DESCRIPTOR.index -> builder.lambdaArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
