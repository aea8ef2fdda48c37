package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.KmsRequestFailedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class KmsRequestFailedExceptionDeserializer : HttpDeserializer.NonStreaming<KmsRequestFailedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): KmsRequestFailedException =
        with(call.response) {
            val builder = KmsRequestFailedException.Builder()
            // With no payload, parsing is skipped and the exception is built with no message, but
            // correctErrors still runs.
            payload?.let { deserializeKmsRequestFailedExceptionError(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}
