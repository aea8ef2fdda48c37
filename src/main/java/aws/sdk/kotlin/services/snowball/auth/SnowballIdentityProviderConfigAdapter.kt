/*
 * Maps an auth scheme id to the identity source that signs requests, drawing credentials from the
 * client Config.
 */
package aws.sdk.kotlin.services.snowball.auth

import aws.sdk.kotlin.services.snowball.SnowballClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig

internal class SnowballIdentityProviderConfigAdapter(private val config: SnowballClient.Config) : IdentityProviderConfig {
    /**
     * Only SigV4, the one scheme the auth adapter offers, is mapped; any other id throws
     * IllegalStateException naming that id.
     */
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = when (schemeId) {
        AuthSchemeId.AwsSigV4 -> config.credentialsProvider
        else -> throw IllegalStateException("no identity provider for auth scheme ${schemeId.id}")
    }
}
