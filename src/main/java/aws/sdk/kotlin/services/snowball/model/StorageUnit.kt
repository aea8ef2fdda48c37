/*
 * Maps storage-unit strings to a closed set of known values, and keeps any unrecognised string in
 * SdkUnknown so parsing never fails.
 */
package aws.sdk.kotlin.services.snowball.model

public sealed class StorageUnit {
    public abstract val value: kotlin.String

    public object Tb : StorageUnit() {
        override val value: kotlin.String = "TB"

        override fun toString(): kotlin.String = "Tb"
    }

    public data class SdkUnknown(override val value: kotlin.String) : StorageUnit() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "TB" yields Tb, while "tb" yields
         * SdkUnknown("tb").
         */
        public fun fromValue(value: kotlin.String): StorageUnit {
            return when (value) {
                "TB" -> Tb
                else -> SdkUnknown(value)
            }
        }

        public fun values(): kotlin.collections.List<StorageUnit> = values

        private val values: kotlin.collections.List<StorageUnit> = listOf(
            Tb,
        )
    }
}
