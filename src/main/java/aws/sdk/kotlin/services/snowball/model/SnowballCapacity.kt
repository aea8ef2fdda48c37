/*
 * Turns capacity strings into singleton objects and back. fromValue checks the eleven known
 * strings exactly and wraps anything else in SdkUnknown. So "T80" yields T80 and "t80" yields
 * SdkUnknown("t80"). The order of the branches does not matter, since each string matches at most
 * one.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class SnowballCapacity {
    abstract val value: String

    object T50 : SnowballCapacity() {
        override val value: String = "T50"
    }

    object T80 : SnowballCapacity() {
        override val value: String = "T80"
    }

    object T100 : SnowballCapacity() {
        override val value: String = "T100"
    }

    object T42 : SnowballCapacity() {
        override val value: String = "T42"
    }

    object T98 : SnowballCapacity() {
        override val value: String = "T98"
    }

    object T8 : SnowballCapacity() {
        override val value: String = "T8"
    }

    object T14 : SnowballCapacity() {
        override val value: String = "T14"
    }

    object T32 : SnowballCapacity() {
        override val value: String = "T32"
    }

    /**
     * The only known value that is not a T-prefixed string; its value is "NoPreference", in mixed
     * case.
     */
    object NoPreference : SnowballCapacity() {
        override val value: String = "NoPreference"
    }

    object T240 : SnowballCapacity() {
        override val value: String = "T240"
    }

    object T13 : SnowballCapacity() {
        override val value: String = "T13"
    }

    /**
     * Keeps unknown capacity text so it can be read back through value.
     */
    data class SdkUnknown(override val value: String) : SnowballCapacity()

    companion object {
        fun fromValue(value: String): SnowballCapacity = when (value) {
            "T50" -> T50
            "T80" -> T80
            "T100" -> T100
            "T42" -> T42
            "T98" -> T98
            "T8" -> T8
            "T14" -> T14
            "T32" -> T32
            "NoPreference" -> NoPreference
            "T240" -> T240
            "T13" -> T13
            else -> SdkUnknown(value)
        }
    }
}
