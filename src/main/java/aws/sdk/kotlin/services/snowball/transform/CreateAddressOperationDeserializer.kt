package aws.sdk.kotlin.services.snowball.transform

import aws.sdk.kotlin.services.snowball.model.CreateAddressResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateAddressOperationDeserializer : HttpDeserialize<CreateAddressResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateAddressResponse {
        val response = call.response
        // throwCreateAddressError returns Nothing, so a non-success status never reaches the
        // response builder.
        if (!response.status.isSuccess()) throwCreateAddressError(context, call)
        val builder = CreateAddressResponse.Builder()
        // readAll may give null. The builder then gets no parsed fields.
        response.body.readAll()?.also { payload ->
            deserializeCreateAddressOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
