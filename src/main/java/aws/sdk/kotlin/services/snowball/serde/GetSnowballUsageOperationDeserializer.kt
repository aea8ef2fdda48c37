/*
 * Converts the GetSnowballUsage HTTP response into a GetSnowballUsageResponse or throws. The class
 * checks the status and routes failures to throwGetSnowballUsageError. Otherwise the body parser
 * copies the two integer counters into a fresh builder, and correctErrors and build follow.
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

class GetSnowballUsageOperationDeserializer : HttpDeserializer.NonStreaming<GetSnowballUsageResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSnowballUsageResponse {
        // A rejected status leaves through the error function, which throws on every path, so the
        // lines below run only for a successful status.
        if (!call.response.status.isSuccess()) throwGetSnowballUsageError(context, call, payload)
        val builder = GetSnowballUsageResponse.Builder()
        if (payload != null) {
            deserializeGetSnowballUsageOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetSnowballUsageError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Error code and message come from the response headers and payload. A failure here is
    // rethrown as a SnowballException that carries the cause.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // No code is matched here. Each parsed error becomes a plain SnowballException with the parsed
    // message, and its metadata gets the wrapped response and the error details.
    val ex = SnowballException(errorDetails.message)
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetSnowballUsageOperationBody(builder: GetSnowballUsageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SNOWBALLLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SnowballLimit"))
    val SNOWBALLSINUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SnowballsInUse"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SNOWBALLLIMIT_DESCRIPTOR)
        field(SNOWBALLSINUSE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Both counters are read with deserializeInt. A body such as
                // {"SnowballLimit":5,"SnowballsInUse":2} sets 5 and 2, and an absent key leaves
                // its builder field unset.
                SNOWBALLLIMIT_DESCRIPTOR.index -> builder.snowballLimit = deserializeInt()
                SNOWBALLSINUSE_DESCRIPTOR.index -> builder.snowballsInUse = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
