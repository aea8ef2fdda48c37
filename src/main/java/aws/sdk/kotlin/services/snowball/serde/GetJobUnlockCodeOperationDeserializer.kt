/*
 * Turns the HTTP response of GetJobUnlockCode into either a GetJobUnlockCodeResponse or a thrown
 * exception. deserialize checks the status first. On failure, control goes to
 * throwGetJobUnlockCodeError, which reads the error code and picks the matching exception
 * deserializer. On success, the body parser fills the UnlockCode field of a fresh builder.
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
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetJobUnlockCodeOperationDeserializer : HttpDeserializer.NonStreaming<GetJobUnlockCodeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetJobUnlockCodeResponse {
        // A status that isSuccess rejects never returns here, because the error function's Nothing
        // type means it throws on every path.
        if (!call.response.status.isSuccess()) throwGetJobUnlockCodeError(context, call, payload)
        val builder = GetJobUnlockCodeResponse.Builder()
        if (payload != null) {
            deserializeGetJobUnlockCodeOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetJobUnlockCodeError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached to a copy of the response. The
    // exception deserializers and the metadata then read from this copy.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // Only the two listed codes get a typed exception. Any other code, including a null one,
    // becomes a SnowballException with the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidJobStateException" -> InvalidJobStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetJobUnlockCodeOperationBody(builder: GetJobUnlockCodeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UNLOCKCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UnlockCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UNLOCKCODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                UNLOCKCODE_DESCRIPTOR.index -> builder.unlockCode = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
