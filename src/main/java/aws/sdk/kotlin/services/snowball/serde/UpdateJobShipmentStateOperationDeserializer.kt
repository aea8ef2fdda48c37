/*
 * Turns the HTTP response of UpdateJobShipmentState into either a result or a thrown exception.
 * The deserializer checks the status first, and on success it builds a response without reading
 * the payload. On failure it calls throwUpdateJobShipmentStateError, which never returns. That
 * function parses the error code and message, maps known codes to their exception deserializers,
 * and attaches error metadata before throwing.
 */
@file:JvmName("UpdateJobShipmentStateOperationDeserializerKt")

package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.SnowballException
import aws.sdk.kotlin.services.snowball.model.UpdateJobShipmentStateResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateJobShipmentStateOperationDeserializer : HttpDeserializer.NonStreaming<UpdateJobShipmentStateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateJobShipmentStateResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwUpdateJobShipmentStateError(context, call, payload)
        }

        val builder = UpdateJobShipmentStateResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateJobShipmentStateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response, so the wrapped call passed to the exception
    // deserializers carries the bytes already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = SnowballException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // An unrecognized code, or a null one, falls to a generic SnowballException that carries the
    // parsed message.
    val ex = when(errorDetails.code) {
        "InvalidJobStateException" -> InvalidJobStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so every thrown error carries the
    // response and the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}
