/*
 * Turns a KMS request-failed error response into a KmsRequestFailedException. The HTTP
 * deserializer starts an empty exception builder, fills it from the JSON body when one is present,
 * and then builds the exception. The helper parses that body and reads only the Message field.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.KmsRequestFailedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class KmsRequestFailedExceptionDeserializer : HttpDeserializer.NonStreaming<KmsRequestFailedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): KmsRequestFailedException =
        with(call.response) {
            val builder = KmsRequestFailedException.Builder()
            // With no payload the helper is never called, and the exception is built without a
            // message.
            payload?.let { deserializeKmsRequestFailedExceptionError(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

internal fun deserializeKmsRequestFailedExceptionError(builder: KmsRequestFailedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Any field other than Message is skipped, so extra keys in the error body don't stop
            // the read; parsing ends when no field remains.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
