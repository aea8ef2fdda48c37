/*
 * Maps the RECEIVED and RETURNED strings to singletons used by UpdateJobShipmentStateRequest.
 * fromValue keeps any other string inside SdkUnknown instead of throwing.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class ShipmentState {
    abstract val value: String

    object Received : ShipmentState() {
        override val value: String = "RECEIVED"
    }

    object Returned : ShipmentState() {
        override val value: String = "RETURNED"
    }

    data class SdkUnknown(override val value: String) : ShipmentState()

    companion object {
        fun fromValue(value: String): ShipmentState = when (value) {
            "RECEIVED" -> Received
            "RETURNED" -> Returned
            else -> SdkUnknown(value)
        }
    }
}
