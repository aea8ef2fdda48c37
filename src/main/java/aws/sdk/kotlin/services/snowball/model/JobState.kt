/*
 * Turns job-state strings into thirteen singleton cases and wraps anything else in SdkUnknown.
 * Each known case's value is the exact string that maps to it, so value and fromValue round-trip
 * for every case, and for unknown text too.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class JobState {
    abstract val value: String

    object New : JobState() {
        override val value: String = "New"
    }

    object PreparingAppliance : JobState() {
        override val value: String = "PreparingAppliance"
    }

    object PreparingShipment : JobState() {
        override val value: String = "PreparingShipment"
    }

    object InTransitToCustomer : JobState() {
        override val value: String = "InTransitToCustomer"
    }

    object WithCustomer : JobState() {
        override val value: String = "WithCustomer"
    }

    object InTransitToAws : JobState() {
        /**
         * The Kotlin name uses "Aws" but the string uses "AWS", so fromValue("InTransitToAws")
         * returns SdkUnknown rather than this object.
         */
        override val value: String = "InTransitToAWS"
    }

    object WithAwsSortingFacility : JobState() {
        override val value: String = "WithAWSSortingFacility"
    }

    object WithAws : JobState() {
        override val value: String = "WithAWS"
    }

    object InProgress : JobState() {
        override val value: String = "InProgress"
    }

    object Complete : JobState() {
        override val value: String = "Complete"
    }

    object Cancelled : JobState() {
        override val value: String = "Cancelled"
    }

    object Listing : JobState() {
        override val value: String = "Listing"
    }

    object Pending : JobState() {
        override val value: String = "Pending"
    }

    data class SdkUnknown(override val value: String) : JobState()

    companion object {
        /**
         * Known strings return the shared singleton, so identity checks such as state ===
         * JobState.Complete work for them. Unknown strings create a new SdkUnknown on each call,
         * and these still compare equal by value.
         */
        fun fromValue(value: String): JobState = when (value) {
            "New" -> New
            "PreparingAppliance" -> PreparingAppliance
            "PreparingShipment" -> PreparingShipment
            "InTransitToCustomer" -> InTransitToCustomer
            "WithCustomer" -> WithCustomer
            "InTransitToAWS" -> InTransitToAws
            "WithAWSSortingFacility" -> WithAwsSortingFacility
            "WithAWS" -> WithAws
            "InProgress" -> InProgress
            "Complete" -> Complete
            "Cancelled" -> Cancelled
            "Listing" -> Listing
            "Pending" -> Pending
            else -> SdkUnknown(value)
        }
    }
}
