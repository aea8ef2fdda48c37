package aws.sdk.kotlin.services.snowball.transform

import aws.sdk.kotlin.services.snowball.model.CreateAddressRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateAddressOperationSerializer : HttpSerialize<CreateAddressRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAddressRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The JSON body is always serialized into a byte array, even when the request has no
        // fields set.
        builder.body = ByteArrayContent(serializeCreateAddressOperationBody(context, input))

        // setMissing keeps any Content-Type already on the builder. Otherwise the JSON 1.1 media
        // type is used.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
