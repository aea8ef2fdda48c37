// Stand-in for the maker's runtime: AWS credentials and their provider.
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider

public data class Credentials(
    public val accessKeyId: String,
    public val secretAccessKey: String,
    public val sessionToken: String? = null,
) : Identity

public interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(): Credentials
}
