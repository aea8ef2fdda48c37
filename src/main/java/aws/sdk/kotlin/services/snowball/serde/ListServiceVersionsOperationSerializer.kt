/*
 * Builds the HTTP request for a service-versions listing as a POST to "/" with a JSON body. The
 * serializer class sets the method and URL and takes the body from
 * serializeListServiceVersionsOperationBody. That function writes the DependentServices array,
 * MaxResults, NextToken and ServiceName, each only when set. Each list element is written by
 * serializeDependentServiceDocument.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ListServiceVersionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class ListServiceVersionsOperationSerializer : HttpSerializer.NonStreaming<ListServiceVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // No request field goes into the URL.
            path.encoded = "/"
        }
        val payload = serializeListServiceVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps a Content-Type that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListServiceVersionsOperationBody(context: ExecutionContext, input: ListServiceVersionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val DEPENDENTSERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DependentServices"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ServiceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPENDENTSERVICES_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no key at all, while a non-null empty list still goes through
        // listField with no elements.
        input.dependentServices?.let {
            listField(DEPENDENTSERVICES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is written as a nested object by
                    // serializeDependentServiceDocument, in the list's own order.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeDependentServiceDocument))
                }
            }
        }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // The enum is sent as its value string rather than its Kotlin name.
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
