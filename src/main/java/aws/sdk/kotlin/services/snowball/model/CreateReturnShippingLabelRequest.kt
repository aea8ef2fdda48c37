/*
 * Request for createReturnShippingLabel naming the job and the shipping speed, both nullable; the
 * companion invoke applies a block, then builds.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateReturnShippingLabelRequest private constructor(builder: Builder) {
    val jobId: String? = builder.jobId
    /**
     * Same ShippingOption type that CreateJobRequest uses.
     */
    val shippingOption: ShippingOption? = builder.shippingOption

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateReturnShippingLabelRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobId: String? = null
        var shippingOption: ShippingOption? = null

        @PublishedApi
        internal fun build(): CreateReturnShippingLabelRequest = CreateReturnShippingLabelRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
