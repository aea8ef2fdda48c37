/*
 * Turns the HTTP reply to an UpdateLongTermPricing call into an empty response on success or a
 * thrown exception otherwise. The error path has the same steps as the other operation
 * deserializers, but only one code maps to a typed exception here.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateLongTermPricingOperationDeserializer : HttpDeserializer.NonStreaming<UpdateLongTermPricingResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateLongTermPricingResponse {
        val response = call.response
        // Any non-success status throws before the builder is touched.
        if (!response.status.isSuccess()) {
            throwUpdateLongTermPricingError(context, call, payload)
        }
        val builder = UpdateLongTermPricingResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateLongTermPricingError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // Only InvalidResourceException is typed, as in SnowballOperationsTest.updateLongTermPricing
    // with the ID "x"; every other code becomes a plain SnowballException carrying the server
    // message.
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
