/*
 * Builds the HTTP request for a long-term-pricing listing: a POST to the root path with a JSON
 * body holding MaxResults and NextToken when set. The serializer class creates the request and
 * attaches the bytes from serializeListLongTermPricingOperationBody. That function opens the JSON
 * object with beginStruct and closes it with an explicit endStruct.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ListLongTermPricingRequest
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

class ListLongTermPricingOperationSerializer : HttpSerializer.NonStreaming<ListLongTermPricingRequest> {
    override fun serialize(context: ExecutionContext, input: ListLongTermPricingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // All request data goes in the body, and the URL path stays fixed.
            path.encoded = "/"
        }
        val payload = serializeListLongTermPricingOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // An existing Content-Type is not overwritten, because setMissing only fills an absent
        // header.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListLongTermPricingOperationBody(context: ExecutionContext, input: ListLongTermPricingRequest): ByteArray {
    val serializer = JsonSerializer()
    val maxResultsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxResultsDescriptor)
        field(nextTokenDescriptor)
    }
    // beginStruct opens the object, and the fields must be written before endStruct closes it.
    // toByteArray is read only after endStruct, so the bytes hold a complete object.
    serializer.beginStruct(objDescriptor).apply {
        // Null properties are skipped. For example, maxResults = 3 alone gives {"MaxResults":3}.
        input.maxResults?.let { field(maxResultsDescriptor, it) }
        input.nextToken?.let { field(nextTokenDescriptor, it) }
        endStruct()
    }
    return serializer.toByteArray()
}
