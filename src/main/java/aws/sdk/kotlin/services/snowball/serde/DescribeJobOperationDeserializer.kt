/*
 * Reads the DescribeJob response. deserialize throws through throwDescribeJobError on any
 * non-success status and otherwise fills a builder from the JSON body. Only
 * InvalidResourceException has its own deserializer, and every other error code becomes a
 * SnowballException with the service message. A body that cannot be parsed as an error becomes a
 * SnowballException wrapping the parse failure. The body function reads a JobMetadata object and a
 * SubJobMetadata list, both through deserializeJobMetadataDocument.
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

class DescribeJobOperationDeserializer : HttpDeserializer.NonStreaming<DescribeJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeJobResponse {
        // throwDescribeJobError returns Nothing, so the builder below is only reached for success
        // statuses.
        if (!call.response.status.isSuccess()) throwDescribeJobError(context, call, payload)
        val builder = DescribeJobResponse.Builder()
        if (payload != null) {
            deserializeDescribeJobOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copy carries a response rebuilt with the payload, so
    // InvalidResourceExceptionDeserializer can read the body bytes again.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeJobOperationBody(builder: DescribeJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobMetadata"))
    val SUBJOBMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubJobMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBMETADATA_DESCRIPTOR)
        field(SUBJOBMETADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                JOBMETADATA_DESCRIPTOR.index -> builder.jobMetadata = deserializeJobMetadataDocument(deserializer)
                // Each list element reuses deserializeJobMetadataDocument on the same
                // deserializer, so a sub-job is parsed exactly like the top-level JobMetadata.
                SUBJOBMETADATA_DESCRIPTOR.index -> builder.subJobMetadata = deserializer.deserializeList(SUBJOBMETADATA_DESCRIPTOR) {
                    val col0 = mutableListOf<JobMetadata>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeJobMetadataDocument(deserializer))
                        } else {
                            // A null element is consumed and left out, so [m1, null] gives a list
                            // of one.
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
