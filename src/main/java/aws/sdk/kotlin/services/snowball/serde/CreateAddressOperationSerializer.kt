/*
 * Builds the CreateAddress HTTP request as a POST to the root path "/". The body is a JSON object
 * whose only possible field, Address, is written by serializeAddressDocument. Content-Type is
 * added only for a non-empty body and only when no value is already set.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CreateAddressRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class CreateAddressOperationSerializer : HttpSerializer.NonStreaming<CreateAddressRequest> {
    override fun serialize(context: ExecutionContext, input: CreateAddressRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body is always the serializer's bytes. A null address still produces the enclosing
        // struct, just without an Address key.
        builder.body = HttpBody.fromBytes(serializeCreateAddressOperationBody(context, input))

        // setMissing leaves any Content-Type the caller set earlier unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateAddressOperationBody(context: ExecutionContext, input: CreateAddressRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Address"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null address is left out of the object rather than written as a JSON null.
        input.address?.let { field(ADDRESS_DESCRIPTOR, it, ::serializeAddressDocument) }
    }
    return serializer.toByteArray()
}
