// Stand-in for the maker's runtime: the AWS JSON protocol's request headers and empty body.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class AwsJsonProtocol(private val serviceShapeName: String, private val version: String) : Middleware {
    override fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "$serviceShapeName.${context[SdkClientOption.OperationName]}"
        request.headers["Content-Type"] = "application/x-amz-json-$version"
        if (request.body is HttpBody.Empty) request.body = HttpBody.fromBytes("{}".toByteArray())
    }
}
