/*
 * Chooses the base URL an operation is sent to, using the client Config alone.
 */
package aws.sdk.kotlin.services.snowball.endpoints.internal

import aws.sdk.kotlin.services.snowball.SnowballClient
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

// The configured endpointUrl wins; otherwise the regional endpoint of the service.
internal class EndpointResolverAdapter(private val config: SnowballClient.Config) : EndpointResolver {
    override suspend fun resolve(context: ExecutionContext): Endpoint {
        // Early return: region is never read when endpointUrl is set.
        config.endpointUrl?.let { return Endpoint(it) }
        // Both unset is a configuration error raised when resolve runs, not when Config is built.
        val region = config.region ?: throw IllegalStateException("neither endpointUrl nor region is set in the client config")
        // For region us-west-2 that text is placed between snowball. and the domain suffix, with
        // no validation of the region string.
        return Endpoint("https://snowball.$region.amazonaws.com")
    }
}
