/*
 * Turns the HTTP result of the cancel-cluster call into a CancelClusterResponse or a thrown
 * exception. The deserializer checks the status first and hands any non-success call to
 * throwCancelClusterError, which reads the error code and picks a typed exception.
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

class CancelClusterOperationDeserializer : HttpDeserializer.NonStreaming<CancelClusterResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CancelClusterResponse {
        val response = call.response
        // throwCancelClusterError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwCancelClusterError(context, call, payload)
        }
        // Nothing is read from the payload on success, so the builder is built with no fields set.
        val builder = CancelClusterResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCancelClusterError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload bytes are put back on the response, so each exception deserializer
    // and the error metadata see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    val ex = when (errorDetails.code) {
        "KMSRequestFailedException" -> KmsRequestFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidJobStateException" -> InvalidJobStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
