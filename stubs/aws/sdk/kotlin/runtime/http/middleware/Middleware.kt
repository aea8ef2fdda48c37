// Stand-in for the maker's runtime: the AWS request headers for retries, recursion detection and
// the user agent.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetrics
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.util.UUID

public class AwsRetryHeaderMiddleware : Middleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["amz-sdk-invocation-id"] = UUID.randomUUID().toString()
        // Fixed at attempt=1; max=1 in this stub, while the SDK writes the current attempt number
        // and the retry policy's maximum.
        request.headers["amz-sdk-request"] = "attempt=1; max=1"
    }
}

public class RecursionDetection : Middleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val traceId = System.getenv("_X_AMZN_TRACE_ID")
        if (System.getenv("AWS_LAMBDA_FUNCTION_NAME") != null && traceId != null) {
            request.headers.setMissing("X-Amzn-Trace-Id", traceId)
        }
    }
}

public class UserAgent(private val metadata: AwsUserAgentMetadata) : Middleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        val metrics = context.getOrNull(BusinessMetrics)?.joinToString(",") { it.identifier }
        request.headers["User-Agent"] = metadata.userAgent
        request.headers["x-amz-user-agent"] = metadata.xAmzUserAgent + (metrics?.let { " m/$it" } ?: "")
    }
}
