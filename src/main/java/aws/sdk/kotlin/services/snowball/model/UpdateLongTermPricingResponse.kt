/*
 * Response with no properties. The Builder's build creates an empty instance, and correctErrors
 * returns the same builder.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateLongTermPricingResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): UpdateLongTermPricingResponse = UpdateLongTermPricingResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
