/*
 * Maps the address type's wire strings to singletons, keeping any other string as SdkUnknown so it
 * survives reading.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class AddressType {
    abstract val value: String

    object CustPickup : AddressType() {
        override val value: String = "CUST_PICKUP"
    }

    object AwsShip : AddressType() {
        override val value: String = "AWS_SHIP"
    }

    data class SdkUnknown(override val value: String) : AddressType()

    companion object {
        /**
         * Exact, case-sensitive match: aws_ship becomes SdkUnknown("aws_ship"), not AwsShip.
         */
        fun fromValue(value: String): AddressType = when (value) {
            "CUST_PICKUP" -> CustPickup
            "AWS_SHIP" -> AwsShip
            else -> SdkUnknown(value)
        }
    }
}
