/*
 * Builds the HTTP request for DescribeCluster as a POST to the root path. The body is a JSON
 * object that holds ClusterId when the request sets it. A non-empty body gets the JSON 1.1
 * Content-Type unless a Content-Type is already set.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeClusterRequest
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

class DescribeClusterOperationSerializer : HttpSerializer.NonStreaming<DescribeClusterRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeClusterRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body is built and attached on every call, so a request whose clusterId is null still
        // sends an object with no members.
        val payload = serializeDescribeClusterOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // Because setMissing is used, a Content-Type set earlier takes precedence over this
            // default.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeClusterOperationBody(context: ExecutionContext, input: DescribeClusterRequest): ByteArray {
    val serializer = JsonSerializer()
    // ClusterId is the wire key the service reads, so it must match exactly.
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null clusterId is omitted rather than sent as JSON null.
        input.clusterId?.let { field(CLUSTERID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
