/*
 * Response of describeAddress carrying one Address, null if absent; created only through the
 * internal build.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeAddressResponse private constructor(builder: Builder) {
    val address: Address? = builder.address

    @SdkDsl
    class Builder {
        var address: Address? = null

        @PublishedApi
        internal fun build(): DescribeAddressResponse = DescribeAddressResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
