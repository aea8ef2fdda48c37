/*
 * Builds the HTTP request for DescribeAddress. serialize posts to the root path with a JSON body
 * from serializeDescribeAddressOperationBody, which holds the single AddressId field.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeAddressRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class DescribeAddressOperationSerializer : HttpSerializer.NonStreaming<DescribeAddressRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeAddressRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeDescribeAddressOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The application/x-amz-json-1.1 content type is added only when the body has bytes and no
        // Content-Type is set yet.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeDescribeAddressOperationBody(context: ExecutionContext, input: DescribeAddressRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
    }
    // A null addressId produces an empty JSON object rather than an omitted body, so the request
    // still carries Content-Type.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.addressId?.let { field(ADDRESSID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
