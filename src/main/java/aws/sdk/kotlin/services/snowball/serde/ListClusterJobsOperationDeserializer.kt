/*
 * Turns the HTTP reply of a cluster-jobs listing into a ListClusterJobsResponse, or throws when
 * the status is not a success. The deserializer class checks the status first. On failure, control
 * passes to throwListClusterJobsError, which never returns. On success, the body bytes go to
 * deserializeListClusterJobsOperationBody, which fills the builder the class created before
 * building it. Only the codes InvalidResourceException and InvalidNextTokenException get their own
 * exception types, and any other code becomes a generic SnowballException.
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

class ListClusterJobsOperationDeserializer : HttpDeserializer.NonStreaming<ListClusterJobsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListClusterJobsResponse {
        // The error helper returns Nothing, so none of the lines below run for a non-success
        // status.
        if (!call.response.status.isSuccess()) throwListClusterJobsError(context, call, payload)
        val builder = ListClusterJobsResponse.Builder()
        // A null payload leaves the builder untouched, so the response is built with neither
        // entries nor a token.
        if (payload != null) {
            deserializeListClusterJobsOperationBody(builder, payload)
        }
        // This runs after every field from the body has been read and just before build(), on both
        // the payload and no-payload paths.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListClusterJobsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload bytes, and the call is copied with
    // it, so the per-code deserializers below receive a call whose response carries the same
    // bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, the parse failure becomes the cause of a
    // SnowballException with null details, and the code dispatch below is never reached.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // Codes are compared as exact strings; an unlisted code keeps only the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was picked, from the wrapped response and the
    // parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListClusterJobsOperationBody(builder: ListClusterJobsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBLISTENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobListEntries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBLISTENTRIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Keys are handled in the order they arrive. When findNextFieldIndex returns null the object
    // has ended, and unknown keys are skipped, so extra fields in a reply do not fail the parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                JOBLISTENTRIES_DESCRIPTOR.index -> builder.jobListEntries = deserializer.deserializeList(JOBLISTENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<JobListEntry>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so [entry, null, entry] yields a
                        // list of two.
                        if (nextHasValue()) {
                            col0.add(deserializeJobListEntryDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
