/*
 * Handles the create-job response. On success, the JSON body supplies JobId; on failure, the error
 * code is mapped to a typed exception. deserialize checks the status before building anything, and
 * the error path throws with metadata attached. The caller therefore receives either a built
 * CreateJobResponse or an exception.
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

class CreateJobOperationDeserializer : HttpDeserializer.NonStreaming<CreateJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateJobResponse {
        // Non-success statuses leave through throwCreateJobError and never reach the builder.
        if (!call.response.status.isSuccess()) throwCreateJobError(context, call, payload)
        val builder = CreateJobResponse.Builder()
        // Without a payload, the response is built with jobId unset.
        if (payload != null) {
            deserializeCreateJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the wrapped response, so the typed deserializers below read the same
    // payload.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // Five codes have typed exceptions here, including ClusterLimitExceededException. Any other
    // code gives a SnowballException with the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSRequestFailedException" -> KmsRequestFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidInputCombinationException" -> InvalidInputCombinationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ClusterLimitExceededException" -> ClusterLimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "Ec2RequestFailedException" -> Ec2RequestFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the body into the caller's builder instead of returning a value, and skips keys other than
 * JobId.
 */
internal fun deserializeCreateJobOperationBody(builder: CreateJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If JobId appears more than once, the last value read wins.
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
