/*
 * Builds the HTTP request for DescribeReturnShippingLabel. serialize posts to the root path with a
 * JSON body from serializeDescribeReturnShippingLabelOperationBody, which holds only JobId.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeReturnShippingLabelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class DescribeReturnShippingLabelOperationSerializer : HttpSerializer.NonStreaming<DescribeReturnShippingLabelRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeReturnShippingLabelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The URL path is fixed at the root, and the input adds nothing to it.
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeReturnShippingLabelOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is non-empty and no value is present yet.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeReturnShippingLabelOperationBody(context: ExecutionContext, input: DescribeReturnShippingLabelRequest): ByteArray {
    val serializer = JsonSerializer()
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
    }
    // JobId is written only when non-null, and a null jobId still yields a well-formed empty
    // object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.jobId?.let { field(JOBID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
