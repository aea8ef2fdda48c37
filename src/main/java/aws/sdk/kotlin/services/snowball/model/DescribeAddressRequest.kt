/*
 * Request for describeAddress naming one address by id, the kind of id createAddress returns.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeAddressRequest private constructor(builder: Builder) {
    /**
     * Nullable and unchecked when built.
     */
    val addressId: String? = builder.addressId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeAddressRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var addressId: String? = null

        @PublishedApi
        internal fun build(): DescribeAddressRequest = DescribeAddressRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
