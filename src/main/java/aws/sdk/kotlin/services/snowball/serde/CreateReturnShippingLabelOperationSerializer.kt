/*
 * Builds the HTTP request for CreateReturnShippingLabel. serialize sets a POST to the root path
 * and takes its body from serializeCreateReturnShippingLabelOperationBody, which writes a JSON
 * object holding JobId and ShippingOption when they are present on the input.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CreateReturnShippingLabelRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class CreateReturnShippingLabelOperationSerializer : HttpSerializer.NonStreaming<CreateReturnShippingLabelRequest> {
    override fun serialize(context: ExecutionContext, input: CreateReturnShippingLabelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeCreateReturnShippingLabelOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body and never overwrites a header that is
        // already there.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateReturnShippingLabelOperationBody(context: ExecutionContext, input: CreateReturnShippingLabelRequest): ByteArray {
    val serializer = JsonSerializer()
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val SHIPPINGOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ShippingOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
        field(SHIPPINGOPTION_DESCRIPTOR)
    }
    // Null properties are left out of the object rather than written as JSON null. With both null,
    // the body is just an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.jobId?.let { field(JOBID_DESCRIPTOR, it) }
        // ShippingOption goes out as its wire string through value.
        input.shippingOption?.let { field(SHIPPINGOPTION_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
