package aws.sdk.kotlin.services.snowball.transform

import aws.sdk.kotlin.services.snowball.model.DescribeAddressResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

// Deserializer for the DescribeAddress operation response

public class DescribeAddressOperationDeserializer : HttpDeserialize<DescribeAddressResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DescribeAddressResponse {
        val response = call.response
        // throwDescribeAddressError returns Nothing, so a non-success body is never parsed as a
        // DescribeAddressResponse.
        if (!response.status.isSuccess()) throwDescribeAddressError(context, call)
        val `builder` = DescribeAddressResponse.Builder()
        // A null body skips parsing and leaves the builder's unset members.
        response.body.readAll()?.let { deserializeDescribeAddressOperationBody(`builder`,it) }
        `builder`.correctErrors()
        return `builder`.build()
    }
}
