/*
 * Builds the POST request for UpdateLongTermPricing: root path, a JSON body from
 * serializeUpdateLongTermPricingOperationBody, and a Content-Type header set only when missing.
 * The body function registers three descriptors, one Boolean and two strings, and writes each
 * member that is non-null.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.UpdateLongTermPricingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class UpdateLongTermPricingOperationSerializer : HttpSerializer.NonStreaming<UpdateLongTermPricingRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateLongTermPricingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeUpdateLongTermPricingOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only filled in when absent; a value the caller already set is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUpdateLongTermPricingOperationBody(context: ExecutionContext, input: UpdateLongTermPricingRequest): ByteArray {
    val serializer = JsonSerializer()
    // A Boolean kind, so the flag is written as a JSON true or false, not as a string.
    val ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsLongTermPricingAutoRenew"))
    val LONGTERMPRICINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LongTermPricingId"))
    val REPLACEMENTJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplacementJob"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR)
        field(LONGTERMPRICINGID_DESCRIPTOR)
        field(REPLACEMENTJOB_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is skipped, so an explicit false is still sent; this differs from
        // serializeWirelessConnectionDocument, which leaves out false.
        input.isLongTermPricingAutoRenew?.let { field(ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR, it) }
        input.longTermPricingId?.let { field(LONGTERMPRICINGID_DESCRIPTOR, it) }
        // For the request in SnowballOperationsTest.updateLongTermPricing, the body carries
        // IsLongTermPricingAutoRenew true plus the pricing ID and the replacement job ID as
        // strings.
        input.replacementJob?.let { field(REPLACEMENTJOB_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
