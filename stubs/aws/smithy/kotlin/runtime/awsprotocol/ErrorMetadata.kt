// Stand-in for the maker's runtime: records a service error's code, message and response on the
// exception thrown for it.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public data class AwsErrorDetails(public val code: String?, public val message: String?)

public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: AwsErrorDetails?) {
    if (exception !is AwsServiceException) return
    exception.sdkErrorMetadata.protocolResponse = response
    exception.sdkErrorMetadata.errorCode = errorDetails?.code
    exception.sdkErrorMetadata.errorMessage = errorDetails?.message
}

public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))
