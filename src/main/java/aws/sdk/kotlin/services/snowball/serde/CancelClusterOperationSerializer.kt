/*
 * Builds the HTTP request for cancelling a cluster as a POST to the root path with a JSON body.
 * serialize sets the method and path, then asks serializeCancelClusterOperationBody for the body
 * bytes and labels them with the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CancelClusterRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class CancelClusterOperationSerializer : HttpSerializer.NonStreaming<CancelClusterRequest> {
    override fun serialize(context: ExecutionContext, input: CancelClusterRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeCancelClusterOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves in place any Content-Type that is already on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCancelClusterOperationBody(context: ExecutionContext, input: CancelClusterRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null clusterId writes no key, so the body is an empty JSON object rather than no body.
        input.clusterId?.let { field(CLUSTERID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
