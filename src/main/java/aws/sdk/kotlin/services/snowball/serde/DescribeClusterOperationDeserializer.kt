package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DescribeClusterResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Error statuses are diverted to the error path before any success parsing is attempted.
 */
class DescribeClusterOperationDeserializer : HttpDeserializer.NonStreaming<DescribeClusterResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeClusterResponse {
        if (!call.response.status.isSuccess()) throwDescribeClusterError(context, call, payload)
        val builder = DescribeClusterResponse.Builder()
        // A null payload still yields a response, built from an empty builder.
        if (payload != null) {
            deserializeDescribeClusterOperationBody(builder, payload)
        }
        // correctErrors runs before build so that required members missing from the body do not
        // make build fail.
        builder.correctErrors()
        return builder.build()
    }
}
