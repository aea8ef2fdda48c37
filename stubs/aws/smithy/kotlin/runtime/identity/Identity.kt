// Stand-in for the maker's runtime: identities that auth schemes sign with, and their providers.
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.auth.AuthSchemeId

public interface Identity

public interface IdentityProvider {
    public suspend fun resolve(): Identity
}

public fun interface IdentityProviderConfig {
    public fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}
