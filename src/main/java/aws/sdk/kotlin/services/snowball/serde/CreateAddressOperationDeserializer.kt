package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CreateAddressResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateAddressOperationDeserializer : HttpDeserializer.NonStreaming<CreateAddressResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAddressResponse {
        val response = call.response
        // throwCreateAddressError returns Nothing, so a non-success status never reaches the
        // response builder.
        if (!response.status.isSuccess()) throwCreateAddressError(context, call, payload)
        val builder = CreateAddressResponse.Builder()
        // A null payload gives the builder no parsed fields.
        payload?.also {
            deserializeCreateAddressOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
