/*
 * Maps transfer direction strings to three singletons and back. fromValue("LOCAL_USE") returns
 * LocalUse, while an unmatched string such as "local_use" is kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class TransferOption {
    abstract val value: String

    object Import : TransferOption() {
        override val value: String = "IMPORT"
    }

    object Export : TransferOption() {
        override val value: String = "EXPORT"
    }

    object LocalUse : TransferOption() {
        override val value: String = "LOCAL_USE"
    }

    /**
     * Compared by its string, since it is a data class.
     */
    data class SdkUnknown(override val value: String) : TransferOption()

    companion object {
        fun fromValue(value: String): TransferOption = when (value) {
            "IMPORT" -> Import
            "EXPORT" -> Export
            "LOCAL_USE" -> LocalUse
            else -> SdkUnknown(value)
        }
    }
}
