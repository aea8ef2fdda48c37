/*
 * Response of describeAddresses: a page of Address values and a nextToken, both nullable.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeAddressesResponse private constructor(builder: Builder) {
    val addresses: List<Address>? = builder.addresses
    /**
     * Nothing ties the token to the list; either can be null while the other is set.
     */
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var addresses: List<Address>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): DescribeAddressesResponse = DescribeAddressesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
