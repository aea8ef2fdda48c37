/*
 * Turns the HTTP result of DescribeAddress into a DescribeAddressResponse or a thrown exception.
 * deserialize checks the status first and sends any non-success status to
 * throwDescribeAddressError, which returns Nothing. On success the JSON body is read by
 * deserializeDescribeAddressOperationBody, which fills only the Address member and passes its
 * contents to deserializeAddressDocument.
 */
@file:JvmName("DescribeAddressOperationDeserializerKt")

package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Address
import aws.sdk.kotlin.services.snowball.model.DescribeAddressResponse
import aws.sdk.kotlin.services.snowball.model.InvalidResourceException
import aws.sdk.kotlin.services.snowball.model.SnowballException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

// Deserializer for the DescribeAddress operation response

public class DescribeAddressOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAddressResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAddressResponse {
        val response = call.response
        // Because the error path returns Nothing, the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwDescribeAddressError(context, call, payload)
        val `builder` = DescribeAddressResponse.Builder()
        // A null payload skips parsing and leaves the builder's unset members.
        payload?.let { deserializeDescribeAddressOperationBody(`builder`,it) }
        `builder`.correctErrors()
        return `builder`.build()
    }
}

// Error deserializer for the DescribeAddress operation

internal fun throwDescribeAddressError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copied call, so the specific error deserializer can read the
    // same bytes again.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    // If the body cannot be parsed as a JSON error, a generic SnowballException that wraps the
    // parse failure is thrown instead, with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, response, null)
        }
    }
    // The error code picks the exception. Only "InvalidResourceException" has its own
    // deserializer, which reads the wrapped call. Any other code, including an unrecognized one,
    // becomes a SnowballException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // Metadata and error details are attached to whichever exception was chosen, just before it is
    // thrown.
    setAseErrorMetadata(exception, response, errorDetails)
    throw exception
}

// Deserializer for the DescribeAddress operation body

internal fun deserializeDescribeAddressOperationBody(builder: DescribeAddressResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Address"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Keys other than Address are skipped, so extra fields in the body do not stop
            // parsing.
            when(findNextFieldIndex()) {
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeAddressDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
