/*
 * Maps shipping speed strings to four singletons, with SdkUnknown for every other string. Each
 * object's value is the exact string fromValue accepts for it, so fromValue(x.value) returns x for
 * every known option.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class ShippingOption {
    abstract val value: String

    object SecondDay : ShippingOption() {
        override val value: String = "SECOND_DAY"
    }

    object NextDay : ShippingOption() {
        override val value: String = "NEXT_DAY"
    }

    object Express : ShippingOption() {
        override val value: String = "EXPRESS"
    }

    object Standard : ShippingOption() {
        override val value: String = "STANDARD"
    }

    /**
     * Two of these are equal when the strings they hold are equal.
     */
    data class SdkUnknown(override val value: String) : ShippingOption()

    companion object {
        fun fromValue(value: String): ShippingOption = when (value) {
            "SECOND_DAY" -> SecondDay
            "NEXT_DAY" -> NextDay
            "EXPRESS" -> Express
            "STANDARD" -> Standard
            else -> SdkUnknown(value)
        }
    }
}
