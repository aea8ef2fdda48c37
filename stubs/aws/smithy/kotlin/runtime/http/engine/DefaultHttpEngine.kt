// Stand-in for the maker's runtime: the HTTP engine, sending over java.net.http.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.io.SdkManaged
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

public interface HttpClientEngine {
    public suspend fun roundTrip(request: HttpRequestBuilder): HttpCall
}

public class DefaultHttpEngine : HttpClientEngine, SdkManaged {
    private val client = HttpClient.newHttpClient()

    @Volatile
    private var closed = false

    override suspend fun roundTrip(request: HttpRequestBuilder): HttpCall {
        check(!closed) { "the HTTP engine is closed" }
        // Only an HttpBody.Bytes body is sent; any other body goes out empty, whereas
        // smithy-kotlin's engine also streams bodies.
        val body = (request.body as? HttpBody.Bytes)?.bytes
        val builder = HttpRequest.newBuilder(URI(request.url.toString()))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        // java.net.http sets these itself, from the same URL and body.
        request.headers.names().filter { !it.equals("Host", true) && !it.equals("Content-Length", true) }
            .forEach { name -> request.headers.getAll(name).forEach { builder.header(name, it) } }
        val response = client.sendAsync(builder.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        response.headers().map().forEach { (name, values) -> values.forEach { headers.append(name, it) } }
        return HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }

    override fun close() {
        // Closing only sets the flag; unlike smithy-kotlin's engine, no connections are released.
        closed = true
    }
}
