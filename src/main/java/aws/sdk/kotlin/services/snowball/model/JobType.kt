/*
 * Maps "IMPORT", "EXPORT" and "LOCAL_USE" to singletons. Anything else, including lower-case forms
 * such as "import", becomes SdkUnknown holding the raw string.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class JobType {
    abstract val value: String

    object Import : JobType() {
        override val value: String = "IMPORT"
    }

    object Export : JobType() {
        override val value: String = "EXPORT"
    }

    object LocalUse : JobType() {
        override val value: String = "LOCAL_USE"
    }

    data class SdkUnknown(override val value: String) : JobType()

    companion object {
        fun fromValue(value: String): JobType = when (value) {
            "IMPORT" -> Import
            "EXPORT" -> Export
            "LOCAL_USE" -> LocalUse
            else -> SdkUnknown(value)
        }
    }
}
