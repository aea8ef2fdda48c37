/*
 * Turns a DescribeCluster HTTP response into either a response object or a thrown exception.
 * deserialize sends any status that isSuccess rejects to throwDescribeClusterError, which never
 * returns. Otherwise it fills a builder from the JSON body, runs correctErrors and builds. The
 * error path reads an error code, maps InvalidResourceException to its own deserializer and
 * attaches error metadata to whatever it throws.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeClusterResponse
import aws.sdk.kotlin.services.snowball.model.SnowballException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeClusterOperationDeserializer : HttpDeserializer.NonStreaming<DescribeClusterResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeClusterResponse {
        // The error function returns Nothing, so the code below runs only for statuses isSuccess
        // accepts.
        if (!call.response.status.isSuccess()) throwDescribeClusterError(context, call, payload)
        val builder = DescribeClusterResponse.Builder()
        // A null payload leaves the builder untouched, but correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeClusterOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeClusterError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call pairs the response with the payload bytes that were already read, so the
    // nested exception deserializer can get at the body.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        // When the error body cannot be parsed, a generic SnowballException wraps the parse
        // failure as its cause, and metadata is set with no error details.
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeClusterOperationBody(builder: DescribeClusterResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val clusterMetadataDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ClusterMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(clusterMetadataDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop; unknown
        // keys are skipped, so extra fields in the response do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested struct is read from the same deserializer, so it has to consume
                // exactly its own value before the loop goes on.
                clusterMetadataDescriptor.index -> builder.clusterMetadata = deserializeClusterMetadataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
