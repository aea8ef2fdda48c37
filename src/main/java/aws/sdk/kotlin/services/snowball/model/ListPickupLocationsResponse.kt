/*
 * Holds a page of pickup addresses and the nextToken for the next page. Both stay null when the
 * builder never set them, and only in-module code can call build.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListPickupLocationsResponse private constructor(builder: Builder) {
    val addresses: List<Address>? = builder.addresses
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var addresses: List<Address>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListPickupLocationsResponse = ListPickupLocationsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
