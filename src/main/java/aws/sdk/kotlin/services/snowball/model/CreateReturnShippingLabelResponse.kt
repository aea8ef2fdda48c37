/*
 * Response of createReturnShippingLabel holding the label's status, null if absent; with no
 * companion invoke, only the internal build creates it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateReturnShippingLabelResponse private constructor(builder: Builder) {
    val status: ShippingLabelStatus? = builder.status

    @SdkDsl
    class Builder {
        var status: ShippingLabelStatus? = null

        @PublishedApi
        internal fun build(): CreateReturnShippingLabelResponse = CreateReturnShippingLabelResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
