/*
 * Builds an InvalidAddressException from the JSON body of a failed response. The class creates a
 * builder and passes any non-null payload to deserializeInvalidAddressExceptionError, which reads
 * the "Message" string. correctErrors and build then run.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.InvalidAddressException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class InvalidAddressExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidAddressException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidAddressException =
        with(call.response) {
            val builder = InvalidAddressException.Builder()
            // A null payload skips parsing, so the exception is built without a message.
            payload?.let { deserializeInvalidAddressExceptionError(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

internal fun deserializeInvalidAddressExceptionError(builder: InvalidAddressException.Builder, payload: ByteArray) {
    // A new parser is created over the given bytes on each call, and the descriptors are local, so
    // nothing is kept between calls.
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order. Unknown ones are skipped, and a second "Message" replaces
        // the first.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
