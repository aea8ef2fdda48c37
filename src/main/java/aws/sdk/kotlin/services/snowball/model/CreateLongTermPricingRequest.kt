/*
 * Request for createLongTermPricing with pricing type, auto-renew flag and device type, each
 * nullable and copied once from the Builder.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateLongTermPricingRequest private constructor(builder: Builder) {
    val longTermPricingType: LongTermPricingType? = builder.longTermPricingType
    /**
     * Boolean? rather than Boolean: null means unset and is distinct from false, unlike
     * Address.isRestricted, which defaults to false.
     */
    val isLongTermPricingAutoRenew: Boolean? = builder.isLongTermPricingAutoRenew
    val snowballType: SnowballType? = builder.snowballType

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateLongTermPricingRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var longTermPricingType: LongTermPricingType? = null
        var isLongTermPricingAutoRenew: Boolean? = null
        var snowballType: SnowballType? = null

        @PublishedApi
        internal fun build(): CreateLongTermPricingRequest = CreateLongTermPricingRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
