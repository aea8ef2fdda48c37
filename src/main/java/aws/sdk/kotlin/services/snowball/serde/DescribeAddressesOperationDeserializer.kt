package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeAddressesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeAddressesOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAddressesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAddressesResponse {
        if (!call.response.status.isSuccess()) throwDescribeAddressesError(context, call, payload)
        val builder = DescribeAddressesResponse.Builder()
        if (payload != null) {
            deserializeDescribeAddressesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
