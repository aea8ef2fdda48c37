package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ListLongTermPricingRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON request body for ListLongTermPricing; both fields are optional, so a request
 * with neither set serializes to an empty object.
 */
internal fun serializeListLongTermPricingOperationBody(context: ExecutionContext, input: ListLongTermPricingRequest): ByteArray {
    val serializer = JsonSerializer()
    val maxResultsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maxResultsDescriptor)
        field(nextTokenDescriptor)
    }
    serializer.beginStruct(objDescriptor).apply {
        // Null fields are left out entirely rather than written as JSON null.
        input.maxResults?.let { field(maxResultsDescriptor, it) }
        input.nextToken?.let { field(nextTokenDescriptor, it) }
        endStruct()
    }
    return serializer.toByteArray()
}
