// Stand-in for the maker's runtime: auth scheme ids and the options an auth scheme resolver offers.
package aws.smithy.kotlin.runtime.auth

public data class AuthSchemeId(public val id: String) {
    public companion object {
        public val AwsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}

public data class AuthOption(public val schemeId: AuthSchemeId)
