/*
 * Response of createLongTermPricing holding the new pricing id, which
 * CreateJobRequest.longTermPricingId accepts; only this module builds it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateLongTermPricingResponse private constructor(builder: Builder) {
    val longTermPricingId: String? = builder.longTermPricingId

    @SdkDsl
    class Builder {
        var longTermPricingId: String? = null

        @PublishedApi
        internal fun build(): CreateLongTermPricingResponse = CreateLongTermPricingResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
