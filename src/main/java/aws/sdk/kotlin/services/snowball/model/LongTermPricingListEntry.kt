/*
 * Describes one long-term pricing record as read-only nullable fields. The companion invoke fills
 * a fresh Builder from a block and then builds. Each property reads its builder field once, so any
 * field the block skipped is null.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class LongTermPricingListEntry private constructor(builder: Builder) {
    val longTermPricingId: String? = builder.longTermPricingId
    val longTermPricingEndDate: Instant? = builder.longTermPricingEndDate
    val longTermPricingStartDate: Instant? = builder.longTermPricingStartDate
    /**
     * Holds a LongTermPricingType object, or SdkUnknown for a term string that fromValue does not
     * recognise.
     */
    val longTermPricingType: LongTermPricingType? = builder.longTermPricingType
    val currentActiveJob: String? = builder.currentActiveJob
    val replacementJob: String? = builder.replacementJob
    /**
     * Nullable Boolean: null means not set, which is distinct from false.
     */
    val isLongTermPricingAutoRenew: Boolean? = builder.isLongTermPricingAutoRenew
    /**
     * A plain String, unlike the enum-typed longTermPricingType, so any status text is kept
     * exactly as given.
     */
    val longTermPricingStatus: String? = builder.longTermPricingStatus
    val snowballType: SnowballType? = builder.snowballType
    val jobIds: List<String>? = builder.jobIds

    companion object {
        operator fun invoke(block: Builder.() -> Unit): LongTermPricingListEntry = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var longTermPricingId: String? = null
        var longTermPricingEndDate: Instant? = null
        var longTermPricingStartDate: Instant? = null
        var longTermPricingType: LongTermPricingType? = null
        var currentActiveJob: String? = null
        var replacementJob: String? = null
        var isLongTermPricingAutoRenew: Boolean? = null
        var longTermPricingStatus: String? = null
        var snowballType: SnowballType? = null
        var jobIds: List<String>? = null

        @PublishedApi
        internal fun build(): LongTermPricingListEntry = LongTermPricingListEntry(this)

        internal fun correctErrors(): Builder = this
    }
}
