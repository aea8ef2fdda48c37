/*
 * Response of createAddress carrying the new address id, which the example passes straight into
 * CreateJobRequest.addressId.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateAddressResponse private constructor(builder: Builder) {
    val addressId: String? = builder.addressId

    @SdkDsl
    class Builder {
        var addressId: String? = null

        @PublishedApi
        internal fun build(): CreateAddressResponse = CreateAddressResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
