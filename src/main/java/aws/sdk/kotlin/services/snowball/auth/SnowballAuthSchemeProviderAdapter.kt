/*
 * Tells the runtime which authentication options apply to a call; the answer is fixed and does not
 * depend on the execution context.
 */
package aws.sdk.kotlin.services.snowball.auth

import aws.sdk.kotlin.services.snowball.SnowballClient
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

// Every Snowball operation is signed with SigV4.
internal class SnowballAuthSchemeProviderAdapter(private val config: SnowballClient.Config) : AuthSchemeResolver {
    /**
     * A one-element list, so no alternative scheme is offered;
     * SnowballIdentityProviderConfigAdapter maps that scheme to the configured credentials.
     */
    override suspend fun resolveAuthScheme(context: ExecutionContext): List<AuthOption> = listOf(AuthOption(AuthSchemeId.AwsSigV4))
}
