/*
 * Holds who picks up a device and how they identify themselves, as nullable fields set through the
 * Builder. equals is not overridden, so two instances with the same values compare unequal unless
 * they are the same object.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class PickupDetails private constructor(builder: Builder) {
    val name: String? = builder.name
    val phoneNumber: String? = builder.phoneNumber
    val email: String? = builder.email
    val identificationNumber: String? = builder.identificationNumber
    /**
     * An Instant rather than text, unlike the other identification fields, which are plain
     * Strings.
     */
    val identificationExpirationDate: Instant? = builder.identificationExpirationDate
    val identificationIssuingOrg: String? = builder.identificationIssuingOrg
    val devicePickupId: String? = builder.devicePickupId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): PickupDetails = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var name: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var identificationNumber: String? = null
        var identificationExpirationDate: Instant? = null
        var identificationIssuingOrg: String? = null
        var devicePickupId: String? = null

        @PublishedApi
        internal fun build(): PickupDetails = PickupDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
