// Stand-in for the maker's runtime: the client that every operation sends through.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public class SdkHttpClient(public val engine: HttpClientEngine) {
    public suspend fun call(request: HttpRequestBuilder): HttpCall = engine.roundTrip(request)
}
