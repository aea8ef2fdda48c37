/*
 * Reads the DescribeAddresses response. deserialize routes any non-success status to
 * throwDescribeAddressesError, which always throws, and otherwise fills a builder from the JSON
 * body. Errors are matched by code to the InvalidResourceException or InvalidNextTokenException
 * deserializers. Every other code becomes a plain SnowballException carrying the service message.
 * The body function reads the Addresses list, each element through deserializeAddressDocument, and
 * the NextToken string.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Address
import aws.sdk.kotlin.services.snowball.model.DescribeAddressesResponse
import aws.sdk.kotlin.services.snowball.model.SnowballException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeAddressesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAddressesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAddressesResponse {
        if (!call.response.status.isSuccess()) throwDescribeAddressesError(context, call, payload)
        val builder = DescribeAddressesResponse.Builder()
        // Without a payload, the builder is built with addresses and nextToken both unset.
        if (payload != null) {
            deserializeDescribeAddressesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeAddressesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // Exception deserializers get the copied call, whose response carries the payload again, since
    // the original body has already been consumed.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // Metadata from the parsed error details is attached to whichever exception was chosen,
    // including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeAddressesOperationBody(builder: DescribeAddressesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val addressesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Addresses"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(addressesDescriptor)
        field(nextTokenDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The element reader uses the outer deserializer, which reads the Address object
                // at the current position inside the list.
                addressesDescriptor.index -> builder.addresses = deserializer.deserializeList(addressesDescriptor) {
                    val col0 = mutableListOf<Address>()
                    // For example, an Addresses array of [a, null, b] yields a list of two Address
                    // values in their original order. An empty array yields an empty list, not
                    // null.
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            val el0 = deserializeAddressDocument(deserializer)
                            col0.add(el0)
                        } else {
                            // null elements are consumed and dropped
                            deserializeNull()
                        }
                    }
                    col0
                }
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
