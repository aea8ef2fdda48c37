// Stand-in for the maker's runtime: the HTTP request and response types.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * This stub has four methods; the SDK's HttpMethod also has HEAD, PATCH and OPTIONS.
 */
public enum class HttpMethod { GET, POST, PUT, DELETE }

public data class HttpStatusCode(public val value: Int, public val description: String = "")

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are matched without regard to case; each keeps the spelling it was first set with. */
public class Headers {
    private val entries = linkedMapOf<String, Pair<String, MutableList<String>>>()

    public operator fun get(name: String): String? = entries[name.lowercase()]?.second?.firstOrNull()
    public fun getAll(name: String): List<String> = entries[name.lowercase()]?.second ?: emptyList()
    public fun names(): Set<String> = entries.values.map { it.first }.toSet()
    public operator fun contains(name: String): Boolean = name.lowercase() in entries

    public operator fun set(name: String, value: String) {
        entries[name.lowercase()] = name to mutableListOf(value)
    }

    public fun append(name: String, value: String) {
        entries.getOrPut(name.lowercase()) { name to mutableListOf() }.second.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (name !in this) set(name, value)
    }
}

/**
 * Only empty and byte bodies exist in this stub; the SDK also has streaming body kinds.
 */
public sealed class HttpBody {
    public object Empty : HttpBody()
    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public suspend fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes

public class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers = Headers(),
    public val body: HttpBody = HttpBody.Empty,
)

public data class HttpCall(public val request: HttpRequestBuilder, public val response: HttpResponse)
