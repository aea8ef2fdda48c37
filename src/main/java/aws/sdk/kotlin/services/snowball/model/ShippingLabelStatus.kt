/*
 * Converts label status strings into four singletons and back. Matching is exact, so "Failed"
 * gives Failed while "FAILED" becomes SdkUnknown("FAILED"). These values are mixed case, unlike
 * the upper-case strings of ShipmentState.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class ShippingLabelStatus {
    abstract val value: String

    object InProgress : ShippingLabelStatus() {
        override val value: String = "InProgress"
    }

    object TimedOut : ShippingLabelStatus() {
        override val value: String = "TimedOut"
    }

    object Succeeded : ShippingLabelStatus() {
        override val value: String = "Succeeded"
    }

    object Failed : ShippingLabelStatus() {
        override val value: String = "Failed"
    }

    /**
     * Holds any unrecognised status text, unchanged, in value.
     */
    data class SdkUnknown(override val value: String) : ShippingLabelStatus()

    companion object {
        fun fromValue(value: String): ShippingLabelStatus = when (value) {
            "InProgress" -> InProgress
            "TimedOut" -> TimedOut
            "Succeeded" -> Succeeded
            "Failed" -> Failed
            else -> SdkUnknown(value)
        }
    }
}
