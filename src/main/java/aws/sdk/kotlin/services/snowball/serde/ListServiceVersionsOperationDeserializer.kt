/*
 * Turns the HTTP reply of the service-versions list call into a ListServiceVersionsResponse, or
 * into a thrown exception. It follows the same order as the pickup-locations reply: check the
 * status, and on failure map the error code to an exception and throw it. On success, parse the
 * JSON body into a builder, call correctErrors, and build. The body has four fields: two lists of
 * nested documents, a string token and an enum name.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DependentService
import aws.sdk.kotlin.services.snowball.model.ListServiceVersionsResponse
import aws.sdk.kotlin.services.snowball.model.ServiceName
import aws.sdk.kotlin.services.snowball.model.ServiceVersion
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

class ListServiceVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceVersionsResponse = if (!call.response.status.isSuccess()) {
        throwListServiceVersionsError(context, call, payload)
    } else { val builder = ListServiceVersionsResponse.Builder()
    // A null payload skips body parsing entirely.
    if (payload != null) {
        deserializeListServiceVersionsOperationBody(builder, payload)
        
    }
        builder.correctErrors()
    builder.build()
}
}

internal fun throwListServiceVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error headers or body cannot be parsed, the parse failure is wrapped in a
    // SnowballException. That exception is thrown with metadata but no error details.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // Two codes map to typed exceptions, and each typed deserializer re-reads the rewrapped call.
    // Any other code falls back to a SnowballException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidResourceException" -> InvalidResourceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // Metadata is attached before the throw, so the thrown exception always carries the response
    // and the parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListServiceVersionsOperationBody(builder: ListServiceVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEPENDENTSERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DependentServices"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ServiceName"))
    val SERVICEVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ServiceVersions"))
    // The index of each descriptor follows its position here. findNextFieldIndex uses that index
    // to route each JSON key below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPENDENTSERVICES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SERVICEVERSIONS_DESCRIPTOR)
    }
    // Uses the lambda forms of deserializeStruct and deserializeList. The last expression of a
    // list lambda becomes the value given to the builder field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A new list is built each time the key appears, and null elements are consumed
                // and dropped. For example, [x, null] gives a list of one DependentService.
                DEPENDENTSERVICES_DESCRIPTOR.index -> builder.dependentServices = deserializer.deserializeList(DEPENDENTSERVICES_DESCRIPTOR) {
                    val col0 = mutableListOf<DependentService>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeDependentServiceDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The enum is read as a plain string first and then converted by
                // ServiceName.fromValue.
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = ServiceName.fromValue(deserializeString())
                // This list is read the same way as DependentServices: non-null entries are parsed
                // as ServiceVersion documents and null entries are dropped.
                SERVICEVERSIONS_DESCRIPTOR.index -> builder.serviceVersions = deserializer.deserializeList(SERVICEVERSIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<ServiceVersion>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeServiceVersionDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // A null index means the object has ended. Any other unknown key is skipped so the
                // next field is read from the correct position.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
