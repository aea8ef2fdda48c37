/*
 * Builds the HTTP request for a cluster listing: a POST to "/" whose JSON body may hold MaxResults
 * and NextToken. The serializer class sets the method and URL and attaches the bytes produced by
 * serializeListClustersOperationBody.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ListClustersRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class ListClustersOperationSerializer : HttpSerializer.NonStreaming<ListClustersRequest> {
    override fun serialize(context: ExecutionContext, input: ListClustersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The URL carries no request data, and every field goes in the body.
            path.encoded = "/"
        }
        val payload = serializeListClustersOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the builder has none yet, so a value placed earlier wins.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListClustersOperationBody(context: ExecutionContext, input: ListClustersRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Null properties are left out entirely. For example, maxResults = 5 with no token serializes
    // to {"MaxResults":5}, and a request with neither set yields an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
