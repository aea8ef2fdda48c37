/*
 * Produces an InvalidResourceException from an error response body, reading the "Message" and
 * "ResourceType" strings. throwGetJobUnlockCodeError and throwGetSoftwareUpdatesError call it for
 * the "InvalidResourceException" code. The class makes a builder, passes any non-null payload to
 * the parse function, and then runs correctErrors and build.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.InvalidResourceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidResourceExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidResourceException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidResourceException =
        with(call.response) {
            val builder = InvalidResourceException.Builder()
            // If the payload is null, both message and resourceType stay unset.
            payload?.let { deserializeInvalidResourceExceptionError(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

internal fun deserializeInvalidResourceExceptionError(builder: InvalidResourceException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each known key sets its own builder field, so {"ResourceType":"x","Message":"m"}
            // sets both, whatever their order. Other keys are skipped, and null ends the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
