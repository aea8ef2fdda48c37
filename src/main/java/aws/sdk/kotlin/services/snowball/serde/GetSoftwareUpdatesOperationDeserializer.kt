/*
 * Maps the GetSoftwareUpdates HTTP response to a GetSoftwareUpdatesResponse or a thrown exception.
 * deserialize checks the status first. Failures go to throwGetSoftwareUpdatesError, which parses
 * the error code and builds a typed or generic exception. Successful bodies go to the parser that
 * reads UpdatesURI into a new builder.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetSoftwareUpdatesOperationDeserializer : HttpDeserializer.NonStreaming<GetSoftwareUpdatesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSoftwareUpdatesResponse {
        // throwGetSoftwareUpdatesError returns Nothing, so after a failed status nothing below
        // runs.
        if (!call.response.status.isSuccess()) throwGetSoftwareUpdatesError(context, call, payload)
        val builder = GetSoftwareUpdatesResponse.Builder()
        if (payload != null) {
            deserializeGetSoftwareUpdatesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetSoftwareUpdatesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copy carries the payload bytes already read, so the typed deserializers and
    // setAseErrorMetadata can still see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // "InvalidResourceException" and "InvalidJobStateException" each get their own deserializer,
    // fed with the wrapped call. Any other code falls back to a SnowballException holding the
    // parsed message.
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidJobStateException" -> InvalidJobStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetSoftwareUpdatesOperationBody(builder: GetSoftwareUpdatesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val UPDATESURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UpdatesURI"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(UPDATESURI_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The JSON key is "UpdatesURI" while the builder field is updatesUri. A repeated
                // key overwrites the earlier value, and other keys are skipped.
                UPDATESURI_DESCRIPTOR.index -> builder.updatesUri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
