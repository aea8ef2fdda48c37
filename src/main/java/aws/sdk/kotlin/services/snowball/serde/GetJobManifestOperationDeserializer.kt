/*
 * Turns the HTTP response of a GetJobManifest call into either a GetJobManifestResponse or a
 * thrown exception. deserialize sends any non-success status to throwGetJobManifestError. That
 * function reads the REST JSON error code and throws a modeled exception for the two known codes,
 * or SnowballException for any other code. On success, deserializeGetJobManifestOperationBody
 * fills ManifestURI into the builder that deserialize creates and then corrects and builds.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.GetJobManifestResponse
import aws.sdk.kotlin.services.snowball.model.InvalidJobStateException
import aws.sdk.kotlin.services.snowball.model.InvalidResourceException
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetJobManifestOperationDeserializer : HttpDeserializer.NonStreaming<GetJobManifestResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetJobManifestResponse {
        // throwGetJobManifestError returns Nothing, so execution only continues past this line for
        // a success status.
        if (!call.response.status.isSuccess()) throwGetJobManifestError(context, call, payload)

        val builder = GetJobManifestResponse.Builder()
        // A null payload leaves every field unset on the builder.
        payload?.let { deserializeGetJobManifestOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetJobManifestError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // the body has been consumed, so error deserializers read from a response rebuilt around the payload
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, the parse failure is wrapped in a generic
    // SnowballException. Its metadata is set with null details because no error code is available.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = SnowballException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // The code is matched as an exact string. For example, "InvalidResourceException" is handed to
    // InvalidResourceExceptionDeserializer together with the rebuilt call, so that deserializer
    // can read the same payload again.
    when (errorDetails.code) {
        "InvalidJobStateException" -> {
            val ex = InvalidJobStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "InvalidResourceException" -> {
            val ex = InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            // An unmodeled code still keeps the server's message and metadata on a
            // SnowballException.
            val ex = SnowballException(errorDetails.message)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
}

internal fun deserializeGetJobManifestOperationBody(builder: GetJobManifestResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MANIFESTURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ManifestURI"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MANIFESTURI_DESCRIPTOR)
    }
    // Uses the same scan loop as the other deserializers: unknown keys are skipped, and an object
    // without ManifestURI leaves manifestUri unset.
    return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MANIFESTURI_DESCRIPTOR.index -> builder.manifestUri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
