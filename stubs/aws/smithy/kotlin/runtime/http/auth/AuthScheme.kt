// Stand-in for the maker's runtime: HTTP auth schemes and the resolver that picks among them.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public interface AuthScheme {
    public val schemeId: AuthSchemeId
    public fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext)
}

public fun interface AuthSchemeResolver {
    public suspend fun resolveAuthScheme(context: ExecutionContext): List<AuthOption>
}

public class SigV4AuthScheme(private val signer: AwsSigner, private val serviceName: String) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.AwsSigV4

    /**
     * Signing happens here, directly and without suspending; smithy-kotlin's AuthScheme instead
     * exposes an HttpSigner whose suspending sign the pipeline calls.
     */
    override fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext) {
        val region = context.getOrNull(AwsSigningAttributes.SigningRegion) ?: throw IllegalStateException("no signing region")
        signer.sign(request, identity as Credentials, region, serviceName)
    }
}
