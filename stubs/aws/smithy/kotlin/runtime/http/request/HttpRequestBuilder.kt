// Stand-in for the maker's runtime: the request that serializers fill and the pipeline sends.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

public class UrlPath {
    public var encoded: String = "/"
}

/**
 * No query, fragment or user info can be set, unlike smithy-kotlin's URL builder.
 */
public class UrlBuilder {
    public var scheme: String = "https"
    public var host: String = ""
    public var port: Int? = null
    public val path: UrlPath = UrlPath()

    public override fun toString(): String = "$scheme://$host${port?.let { ":$it" } ?: ""}${path.encoded}"
}

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
