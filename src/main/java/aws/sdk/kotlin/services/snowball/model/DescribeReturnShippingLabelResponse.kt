/*
 * Holds a label status, an expiration Instant and a label URI string, each null when absent. The
 * fields are read from the builder once, so later builder edits leave a built response unchanged.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class DescribeReturnShippingLabelResponse private constructor(builder: Builder) {
    val status: ShippingLabelStatus? = builder.status
    val expirationDate: Instant? = builder.expirationDate
    val returnShippingLabelUri: String? = builder.returnShippingLabelUri

    @SdkDsl
    class Builder {
        var status: ShippingLabelStatus? = null
        var expirationDate: Instant? = null
        var returnShippingLabelUri: String? = null

        @PublishedApi
        internal fun build(): DescribeReturnShippingLabelResponse = DescribeReturnShippingLabelResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
