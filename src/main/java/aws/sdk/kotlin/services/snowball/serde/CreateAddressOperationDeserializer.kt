/*
 * Turns a CreateAddress HTTP response into either a CreateAddressResponse or a thrown exception.
 * The status is checked first, and any non-success goes to throwCreateAddressError, which never
 * returns. That function reads the error code from the headers and payload, picks a matching
 * exception deserializer, attaches response metadata, and throws. A success body is read as a JSON
 * object from which only AddressId is kept.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CreateAddressResponse
import aws.sdk.kotlin.services.snowball.model.InvalidAddressException
import aws.sdk.kotlin.services.snowball.model.SnowballException
import aws.sdk.kotlin.services.snowball.model.UnsupportedAddressException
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class CreateAddressOperationDeserializer : HttpDeserializer.NonStreaming<CreateAddressResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAddressResponse {
        val response = call.response
        // throwCreateAddressError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwCreateAddressError(context, call, payload)
        val builder = CreateAddressResponse.Builder()
        // A null payload gives the builder no parsed fields.
        payload?.also {
            deserializeCreateAddressOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateAddressError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall carries the payload so the per-code deserializers below can still parse it.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    // If the error body cannot be parsed at all, a generic SnowballException wraps the cause, and
    // its metadata is set with null error details.
    val parsedErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    
    // Codes are matched as exact strings: "InvalidAddressException" selects
    // InvalidAddressExceptionDeserializer, while any code not listed here becomes a plain
    // SnowballException carrying the parsed message.
    when (parsedErrorDetails.code) {
        "InvalidAddressException" -> {
            val ex = InvalidAddressExceptionDeserializer().deserialize(context, wrappedCall, payload)
            // Metadata is attached after the exception is built, so it holds both the wrapped
            // response and the parsed error details.
            setAseErrorMetadata(ex, wrappedCall.response, parsedErrorDetails)
            throw ex
        }
        "UnsupportedAddressException" -> {
            val ex = UnsupportedAddressExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedCall.response, parsedErrorDetails)
            throw ex
        }
        else -> throw SnowballException(parsedErrorDetails.message).also { setAseErrorMetadata(it, wrappedCall.response, parsedErrorDetails) }
    }
}

internal fun deserializeCreateAddressOperationBody(builder: CreateAddressResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptor index lets findNextFieldIndex report AddressId by position rather than by
    // comparing key strings.
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val OBJ_DESCRIPTOR = run {
        val builder = SdkObjectDescriptor.Builder()
        builder.field(ADDRESSID_DESCRIPTOR)
        builder.build()
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped. For example, {"AddressId":"a1","Other":1} sets addressId to
        // "a1" and ignores Other.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                ADDRESSID_DESCRIPTOR.index -> builder.addressId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
