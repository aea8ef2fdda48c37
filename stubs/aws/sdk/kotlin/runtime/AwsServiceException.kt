// Stand-in for the maker's runtime: the base exception of a service's modeled errors, with the
// error code, message and HTTP response that the protocol records on it.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

public class AwsErrorMetadata {
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var protocolResponse: HttpResponse? = null
    public val statusCode: Int? get() = protocolResponse?.status?.value
}

public open class AwsServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    public val sdkErrorMetadata: AwsErrorMetadata = AwsErrorMetadata()
}
