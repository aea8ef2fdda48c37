/*
 * Builds the HTTP request for the DescribeAddresses operation. The serializer class fixes the
 * method and path, then hands the JSON body to the helper function below and wraps the returned
 * bytes as the request body. The Content-Type header is added only when that body is not empty.
 * The helper writes just the paging fields the caller set.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeAddressesRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DescribeAddressesOperationSerializer : HttpSerializer.NonStreaming<DescribeAddressesRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAddressesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body is produced on every call, even when both paging fields are null, in which case
        // the struct has no members.
        val payload = serializeDescribeAddressesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that is already present, so the JSON 1.1 value is
            // only a default.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeAddressesOperationBody(context: ExecutionContext, input: DescribeAddressesRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call; the JSON names here are the wire keys, so renaming
    // them changes what the service receives.
    val maxResultsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(maxResultsDescriptor)
        field(nextTokenDescriptor)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out rather than written as null; for example, maxResults = 10 with
        // nextToken = null writes only MaxResults.
        input.maxResults?.let { field(maxResultsDescriptor, it) }
        input.nextToken?.let { field(nextTokenDescriptor, it) }
    }
    return serializer.toByteArray()
}
