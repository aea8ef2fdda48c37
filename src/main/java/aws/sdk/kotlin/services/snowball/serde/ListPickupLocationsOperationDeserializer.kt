/*
 * Turns the HTTP reply of the pickup-locations list call into a ListPickupLocationsResponse, or
 * into a thrown exception. deserialize checks the status code first. A failure goes to
 * throwListPickupLocationsError, which reads the error code from the headers and payload and picks
 * the exception to throw. A success fills a fresh builder from the JSON body through
 * deserializeListPickupLocationsOperationBody, then calls correctErrors and builds the response.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Address
import aws.sdk.kotlin.services.snowball.model.ListPickupLocationsResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListPickupLocationsOperationDeserializer : HttpDeserializer.NonStreaming<ListPickupLocationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPickupLocationsResponse = if (!call.response.status.isSuccess()) {
        throwListPickupLocationsError(context, call, payload)
    } else { val builder = ListPickupLocationsResponse.Builder()
    // When the payload is null, no body is parsed and the builder is finished with only what
    // correctErrors sets.
    if (payload != null) {
        deserializeListPickupLocationsOperationBody(builder, payload)
        
    }
        builder.correctErrors()
    builder.build()
}
}

internal fun throwListPickupLocationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rewraps the response around the bytes that were already read. The copied call can then be
    // given to a member deserializer, which reads the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        // Parsing the error itself failed. A generic exception keeps the parse failure as its
        // cause and gets metadata with null error details.
        val ex = SnowballException("Failed to parse response as 'awsJson1_1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    val ex = when {
        // Only this code gets a typed exception. Any other code, including none at all, becomes a
        // SnowballException carrying the parsed message.
        errorDetails.code == "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // Metadata comes from the rewrapped response plus the parsed details. The function returns
    // Nothing, so every path ends in a throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListPickupLocationsOperationBody(builder: ListPickupLocationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val addressesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Addresses"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // The order of the fields gives each descriptor the index that findNextFieldIndex reports for
    // the matching JSON key.
    val objDescriptor = SdkObjectDescriptor.build {
        field(addressesDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor).apply {
        // Loops until findNextFieldIndex returns null, which is the end of the object. Keys come
        // in whatever order the body has them.
        loop@while (true) {
            when (findNextFieldIndex()) {
                addressesDescriptor.index -> {
                    // Null entries are read by deserializeNull and dropped. For example, [a, null,
                    // b] yields two addresses.
                    builder.addresses = buildList<Address> {
                        deserializer.deserializeList(addressesDescriptor).apply {
                            while(hasNextElement()) {
                                when (nextHasValue()) {
                                    true -> deserializeAddressDocument(deserializer).also { add(it) }
                                    else -> deserializeNull()
                                }
                            }
                        }
                    }
                }
                nextTokenDescriptor.index -> {
                    builder.nextToken = deserializeString()
                }
                null -> break@loop
                else -> {
                    // Unknown keys are skipped so the reader stays aligned on the next field.
                    skipValue()
                }
            }
        }
    }
}
