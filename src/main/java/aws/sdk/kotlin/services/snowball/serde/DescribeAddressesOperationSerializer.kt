package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeAddressesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every request goes as a POST to "/"; the operation is identified by the JSON body, not by the
 * path.
 */
class DescribeAddressesOperationSerializer : HttpSerializer.NonStreaming<DescribeAddressesRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAddressesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeAddressesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only added when there is a body, and setMissing keeps any value a caller
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
