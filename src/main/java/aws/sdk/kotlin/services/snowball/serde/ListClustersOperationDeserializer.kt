/*
 * Turns the reply of a cluster listing into a ListClustersResponse, or into a thrown exception for
 * a non-success status. ListClustersOperationDeserializer routes failures to
 * throwListClustersError and successful bodies to deserializeListClustersOperationBody, which
 * fills the builder before it is built. The only code with a dedicated exception type is
 * InvalidNextTokenException, and every other code maps to SnowballException.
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

class ListClustersOperationDeserializer : HttpDeserializer.NonStreaming<ListClustersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListClustersResponse {
        // throwListClustersError has return type Nothing, so execution stops here for any failed
        // status.
        if (!call.response.status.isSuccess()) throwListClustersError(context, call, payload)
        val builder = ListClustersResponse.Builder()
        // Without a payload the builder keeps its defaults, and the response has no cluster
        // entries and no token.
        if (payload != null) {
            deserializeListClustersOperationBody(builder, payload)
        }
        // This is called after the body is read and before build(), whether or not a payload was
        // present.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListClustersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Both the wrapped response and the copied call carry the payload already read, so the
    // per-code deserializer and the metadata step see the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be parsed as an error is reported as a SnowballException whose cause is
    // the parse failure, with metadata but no error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // The code string must match exactly; anything else falls to the generic exception, which
    // carries only the message.
    val ex = when (errorDetails.code) {
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListClustersOperationBody(builder: ListClustersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLUSTERLISTENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ClusterListEntries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERLISTENTRIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex gives null at the end of the object. Keys not in
    // OBJ_DESCRIPTOR are skipped rather than rejected.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLUSTERLISTENTRIES_DESCRIPTOR.index -> builder.clusterListEntries = deserializer.deserializeList(CLUSTERLISTENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<ClusterListEntry>()
                    while (hasNextElement()) {
                        // An explicit null element is read and discarded, so the list holds only
                        // real entries; for example, three elements with one null produce two
                        // entries.
                        if (nextHasValue()) {
                            col0.add(deserializeClusterListEntryDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The token is copied as given, and an absent key leaves nextToken unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
