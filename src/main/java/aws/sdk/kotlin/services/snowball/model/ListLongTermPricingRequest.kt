/*
 * Holds nullable maxResults and nextToken values for listing long-term pricing, built through a
 * block run on a fresh Builder. Any value left unset stays null.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListLongTermPricingRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListLongTermPricingRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListLongTermPricingRequest = ListLongTermPricingRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
