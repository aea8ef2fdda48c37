/*
 * Builds the HTTP request for GetSnowballUsage, a POST to "/" whose body is a JSON object with no
 * fields. None of the request's own properties are read. serialize gets the bytes from the body
 * function and attaches them with the awsJson 1.1 content type.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.GetSnowballUsageRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class GetSnowballUsageOperationSerializer : HttpSerializer.NonStreaming<GetSnowballUsageRequest> {
    override fun serialize(context: ExecutionContext, input: GetSnowballUsageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeGetSnowballUsageOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeGetSnowballUsageOperationBody(context: ExecutionContext, input: GetSnowballUsageRequest): ByteArray {
    val serializer = JsonSerializer()
    // With no fields in the descriptor, the serializer emits the empty object {}. That is still a
    // non-empty body, so the Content-Type check in serialize adds the header.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { }
    serializer.serializeStruct(OBJ_DESCRIPTOR) { }
    return serializer.toByteArray()
}
