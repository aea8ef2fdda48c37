// Stand-in for the maker's runtime: Signature Version 4 request signing over javax.crypto.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

public object AwsSigningAttributes {
    public val SigningRegion: AttributeKey<String> = AttributeKey("aws.smithy.kotlin.signing#AwsSigningRegion")
    public val SigningService: AttributeKey<String> = AttributeKey("aws.smithy.kotlin.signing#AwsSigningService")
    public val CredentialsProvider: AttributeKey<CredentialsProvider> = AttributeKey("aws.smithy.kotlin.signing#CredentialsProvider")
}

public interface AwsSigner {
    public fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, time: Instant = Instant.now())
}

public object DefaultAwsSigner : AwsSigner {
    private val timestampFormat = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

    private fun sha256Hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(data.toByteArray())
        }

    override fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String, time: Instant) {
        val timestamp = timestampFormat.format(time)
        val date = timestamp.substring(0, 8)
        val url = request.url
        request.headers["Host"] = url.host + (url.port?.let { ":$it" } ?: "")
        request.headers["X-Amz-Date"] = timestamp
        credentials.sessionToken?.let { request.headers["X-Amz-Security-Token"] = it }

        val headers = request.headers.names().associateBy { it.lowercase() }.toSortedMap()
        // Values are only trimmed here; SigV4 also folds each run of inner spaces into one.
        val canonicalHeaders = headers.entries.joinToString("") { (lower, name) ->
            "$lower:${request.headers.getAll(name).joinToString(",") { it.trim() }}\n"
        }
        val signedHeaders = headers.keys.joinToString(";")
        val payload = (request.body as? HttpBody.Bytes)?.bytes ?: ByteArray(0)
        // The query string part is always empty in this stub, whereas SigV4 signs the request's
        // sorted, encoded query parameters; a body that is not bytes is hashed as empty.
        val canonicalRequest = listOf(request.method.name, url.path.encoded, "", canonicalHeaders, signedHeaders, sha256Hex(payload)).joinToString("\n")

        val scope = "$date/$region/$service/aws4_request"
        val stringToSign = "AWS4-HMAC-SHA256\n$timestamp\n$scope\n${sha256Hex(canonicalRequest.toByteArray())}"
        val signingKey = listOf(date, region, service, "aws4_request")
            .fold("AWS4${credentials.secretAccessKey}".toByteArray()) { key, part -> hmac(key, part) }
        val signature = hmac(signingKey, stringToSign).joinToString("") { "%02x".format(it) }
        request.headers["Authorization"] =
            "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
    }
}
