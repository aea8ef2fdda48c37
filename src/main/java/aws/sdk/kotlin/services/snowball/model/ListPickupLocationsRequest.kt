/*
 * Request for pickup locations. The companion invoke creates a Builder, runs the caller's block on
 * it and builds, so ListPickupLocationsRequest { maxResults = 10 } yields maxResults 10 and
 * nextToken null.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListPickupLocationsRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListPickupLocationsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListPickupLocationsRequest = ListPickupLocationsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
