/*
 * Builds a ConflictException from an error response body, reading ConflictResource and Message.
 * The class handles the response and calls deserializeConflictExceptionError only when a payload
 * is present, then corrects and builds.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException =
        with(call.response) {
            val builder = ConflictException.Builder()
            // A null payload leaves both fields unset.
            payload?.let { deserializeConflictExceptionError(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

internal fun deserializeConflictExceptionError(builder: ConflictException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFLICTRESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConflictResource"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    // Inside this run block, builder is a local SdkObjectDescriptor.Builder that shadows the
    // exception builder parameter. After the block, builder again means the exception builder.
    val OBJ_DESCRIPTOR = run {
        val builder = SdkObjectDescriptor.Builder()
        builder.field(CONFLICTRESOURCE_DESCRIPTOR)
        builder.field(MESSAGE_DESCRIPTOR)
        builder.build()
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null, and any key other than the two
        // listed is skipped.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                CONFLICTRESOURCE_DESCRIPTOR.index -> builder.conflictResource = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
