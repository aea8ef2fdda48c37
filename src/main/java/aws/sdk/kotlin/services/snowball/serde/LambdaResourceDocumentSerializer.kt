/*
 * Writes a LambdaResource as a JSON object, emitting LambdaArn as a string and EventTriggers as a
 * list whose elements are written by serializeEventTriggerDefinitionDocument.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.LambdaResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeLambdaResourceDocument(
    serializer: Serializer,
    input: LambdaResource
) {
    val EVENTTRIGGERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EventTriggers"))
    val LAMBDAARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LambdaArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTTRIGGERS_DESCRIPTOR)
        field(LAMBDAARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.lambdaArn?.let { field(LAMBDAARN_DESCRIPTOR, it) }

        // A null list is omitted, but an empty list is still written as an empty EventTriggers
        // array. Each element is wrapped with asSdkSerializable so that the element serializer can
        // be passed to serializeSdkSerializable.
        if (input.eventTriggers != null) {
            listField(EVENTTRIGGERS_DESCRIPTOR) {
                for (el0 in input.eventTriggers) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeEventTriggerDefinitionDocument))
                }
            }
        }
    }
}
