/*
 * Turns impact-level strings into five known singletons and keeps any other string in SdkUnknown,
 * so value gives back the exact input.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class ImpactLevel {
    abstract val value: String

    object Il2 : ImpactLevel() {
        override val value: String = "IL2"
    }

    object Il4 : ImpactLevel() {
        override val value: String = "IL4"
    }

    object Il5 : ImpactLevel() {
        override val value: String = "IL5"
    }

    object Il6 : ImpactLevel() {
        override val value: String = "IL6"
    }

    object Il99 : ImpactLevel() {
        override val value: String = "IL99"
    }

    data class SdkUnknown(override val value: String) : ImpactLevel()

    companion object {
        /**
         * "IL3" matches no case and yields SdkUnknown("IL3"). SdkUnknown is a data class, so two
         * such results with the same text are equal, yet an SdkUnknown("IL2") built by hand does
         * not equal Il2.
         */
        fun fromValue(value: String): ImpactLevel = when (value) {
            "IL2" -> Il2
            "IL4" -> Il4
            "IL5" -> Il5
            "IL6" -> Il6
            "IL99" -> Il99
            else -> SdkUnknown(value)
        }
    }
}
