// Stand-in for the maker's runtime: where a request is sent.
package aws.smithy.kotlin.runtime.client.endpoints

/**
 * In this stub uri is a plain String, while the real Endpoint holds a parsed Url along with
 * headers and attributes.
 */
public data class Endpoint(public val uri: String)
