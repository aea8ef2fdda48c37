// Stand-in for the maker's runtime: what the user agent headers say about the client and its host.
package aws.sdk.kotlin.runtime.http

public data class ApiMetadata(public val serviceId: String, public val version: String)

public class AwsUserAgentMetadata(public val userAgent: String, public val xAmzUserAgent: String) {
    public companion object {
        public fun fromEnvironment(api: ApiMetadata, appId: String? = null): AwsUserAgentMetadata {
            val client = "${api.serviceId.lowercase()}-client/${api.version}"
            val host = "os/${System.getProperty("os.name").lowercase().replace(' ', '-')} lang/kotlin#${KotlinVersion.CURRENT} md/java#${System.getProperty("java.version")}"
            return AwsUserAgentMetadata(client, "$client api/${api.serviceId.lowercase()}#${api.version} $host" + (appId?.let { " app/$it" } ?: ""))
        }
    }
}
