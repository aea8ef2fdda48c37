/*
 * Request changing a long-term pricing record identified by longTermPricingId, with an optional
 * replacement job and renewal flag. It is built through the companion invoke.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateLongTermPricingRequest private constructor(builder: Builder) {
    val longTermPricingId: String? = builder.longTermPricingId
    val replacementJob: String? = builder.replacementJob
    /**
     * Nullable Boolean, so leaving it unset yields null rather than false, unlike non-null flags
     * such as notifyAll.
     */
    val isLongTermPricingAutoRenew: Boolean? = builder.isLongTermPricingAutoRenew

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateLongTermPricingRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var longTermPricingId: String? = null
        var replacementJob: String? = null
        var isLongTermPricingAutoRenew: Boolean? = null

        @PublishedApi
        internal fun build(): UpdateLongTermPricingRequest = UpdateLongTermPricingRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
