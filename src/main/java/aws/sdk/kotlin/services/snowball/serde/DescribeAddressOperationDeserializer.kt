package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeAddressResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

// Deserializer for the DescribeAddress operation response

public class DescribeAddressOperationDeserializer : HttpDeserializer.NonStreaming<DescribeAddressResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeAddressResponse {
        val response = call.response
        // throwDescribeAddressError returns Nothing, so a non-success body is never parsed as a
        // DescribeAddressResponse.
        if (!response.status.isSuccess()) throwDescribeAddressError(context, call, payload)
        val `builder` = DescribeAddressResponse.Builder()
        // A null payload skips parsing and leaves the builder's unset members.
        payload?.let { deserializeDescribeAddressOperationBody(`builder`,it) }
        `builder`.correctErrors()
        return `builder`.build()
    }
}
