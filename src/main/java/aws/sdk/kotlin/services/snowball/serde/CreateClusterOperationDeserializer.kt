/*
 * Turns the create-cluster HTTP result into a CreateClusterResponse or throws. On success,
 * deserializeCreateClusterOperationBody reads the optional JSON body into ClusterId and a list of
 * job entries, each parsed by deserializeJobListEntryDocument. On failure, throwCreateClusterError
 * maps the error code to one of four typed exceptions or to a generic SnowballException.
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

class CreateClusterOperationDeserializer : HttpDeserializer.NonStreaming<CreateClusterResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateClusterResponse {
        if (!call.response.status.isSuccess()) throwCreateClusterError(context, call, payload)
        val builder = CreateClusterResponse.Builder()
        // A null payload yields a response with no fields set.
        if (payload != null) {
            deserializeCreateClusterOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Declared as returning Nothing, because every path ends in a throw.
 */
internal fun throwCreateClusterError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a SnowballException is thrown at once and the code
    // mapping is skipped.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    val ex = when (errorDetails.code) {
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "KMSRequestFailedException" -> KmsRequestFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidInputCombinationException" -> InvalidInputCombinationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "Ec2RequestFailedException" -> Ec2RequestFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // Both the typed and the fallback exceptions get the response and the parsed error details
    // attached here.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateClusterOperationBody(builder: CreateClusterResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val JOBLISTENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobListEntries"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERID_DESCRIPTOR)
        field(JOBLISTENTRIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLUSTERID_DESCRIPTOR.index -> builder.clusterId = deserializeString()
                // The list is read through the outer deserializer, and the block's result is what
                // gets assigned to jobListEntries.
                JOBLISTENTRIES_DESCRIPTOR.index -> builder.jobListEntries = deserializer.deserializeList(JOBLISTENTRIES_DESCRIPTOR) {
                    val col0 = mutableListOf<JobListEntry>()
                    while (hasNextElement()) {
                        // nextHasValue separates real elements from JSON nulls.
                        if (nextHasValue()) {
                            col0.add(deserializeJobListEntryDocument(deserializer))
                        } else {
                            // Null elements are consumed and dropped, so [entry, null, entry]
                            // yields a list of 2 entries.
                            deserializeNull()
                        }
                    }
                    // An empty JSON array gives an empty list, not null; only a missing key leaves
                    // jobListEntries unset.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
