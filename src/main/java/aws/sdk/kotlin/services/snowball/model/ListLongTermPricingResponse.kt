/*
 * Carries a page of long-term pricing entries and a nextToken. The constructor is private and
 * build is internal, so instances come only from Builder.build inside this module.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListLongTermPricingResponse private constructor(builder: Builder) {
    val longTermPricingEntries: List<LongTermPricingListEntry>? = builder.longTermPricingEntries
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var longTermPricingEntries: List<LongTermPricingListEntry>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListLongTermPricingResponse = ListLongTermPricingResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
