/*
 * Turns a CreateLongTermPricingRequest into an HTTP request. serialize sets the method and path,
 * asks serializeCreateLongTermPricingOperationBody for the JSON bytes, and wraps them as the body.
 * The body function describes the three possible fields with descriptors and writes one JSON
 * object. It skips each field whose input property is null, so an input with every property null
 * still yields an empty object rather than no body.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CreateLongTermPricingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class CreateLongTermPricingOperationSerializer : HttpSerializer.NonStreaming<CreateLongTermPricingRequest> {
    override fun serialize(context: ExecutionContext, input: CreateLongTermPricingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to the root path, and nothing from the input is placed in the
            // URL.
            path.encoded = "/"
        }
        val payload = serializeCreateLongTermPricingOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The Content-Type header is added only for a non-empty body, and setMissing keeps any
        // value that was already placed there.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateLongTermPricingOperationBody(context: ExecutionContext, input: CreateLongTermPricingRequest): ByteArray {
    val serializer = JsonSerializer()
    val ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsLongTermPricingAutoRenew"))
    val LONGTERMPRICINGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LongTermPricingType"))
    val SNOWBALLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR)
        field(LONGTERMPRICINGTYPE_DESCRIPTOR)
        field(SNOWBALLTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.isLongTermPricingAutoRenew?.let { field(ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR, it) }
        // Enum properties are written as their wire string through value, not as the Kotlin enum
        // name.
        input.longTermPricingType?.let { field(LONGTERMPRICINGTYPE_DESCRIPTOR, it.value) }
        input.snowballType?.let { field(SNOWBALLTYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
