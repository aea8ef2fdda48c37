/*
 * Maps term strings to singleton objects and back through value. fromValue matches exactly, case
 * included, so "OneYear" gives OneYear while "oneyear" becomes SdkUnknown("oneyear").
 */
package aws.sdk.kotlin.services.snowball.model

sealed class LongTermPricingType {
    abstract val value: String

    object OneYear : LongTermPricingType() {
        override val value: String = "OneYear"
    }

    object ThreeYear : LongTermPricingType() {
        override val value: String = "ThreeYear"
    }

    object OneMonth : LongTermPricingType() {
        override val value: String = "OneMonth"
    }

    /**
     * A data class, so two SdkUnknown with equal strings are equal, yet SdkUnknown("OneYear")
     * never equals OneYear.
     */
    data class SdkUnknown(override val value: String) : LongTermPricingType()

    companion object {
        fun fromValue(value: String): LongTermPricingType = when (value) {
            "OneYear" -> OneYear
            "ThreeYear" -> ThreeYear
            "OneMonth" -> OneMonth
            else -> SdkUnknown(value)
        }
    }
}
