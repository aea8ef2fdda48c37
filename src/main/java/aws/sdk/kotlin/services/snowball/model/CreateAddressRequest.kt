/*
 * Request for createAddress wrapping one Address; the example builds the nested Address inside
 * this builder's block.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateAddressRequest private constructor(builder: Builder) {
    /**
     * Null if the block never sets it; build does not check.
     */
    val address: Address? = builder.address

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateAddressRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var address: Address? = null

        @PublishedApi
        internal fun build(): CreateAddressRequest = CreateAddressRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
