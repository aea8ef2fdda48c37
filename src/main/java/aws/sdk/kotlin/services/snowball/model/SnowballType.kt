/*
 * Maps device type strings to ten singletons, with SdkUnknown for any other string. Object names
 * drop the underscores of their values, so V35C holds "V3_5C" and Rack5UC holds "RACK_5U_C".
 * Convert through fromValue and value, not by rewriting names.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class SnowballType {
    abstract val value: String

    object Standard : SnowballType() {
        override val value: String = "STANDARD"
    }

    object Edge : SnowballType() {
        override val value: String = "EDGE"
    }

    object EdgeC : SnowballType() {
        override val value: String = "EDGE_C"
    }

    object EdgeCg : SnowballType() {
        override val value: String = "EDGE_CG"
    }

    object EdgeS : SnowballType() {
        override val value: String = "EDGE_S"
    }

    object Snc1Hdd : SnowballType() {
        override val value: String = "SNC1_HDD"
    }

    object Snc1Ssd : SnowballType() {
        override val value: String = "SNC1_SSD"
    }

    object V35C : SnowballType() {
        override val value: String = "V3_5C"
    }

    object V35S : SnowballType() {
        override val value: String = "V3_5S"
    }

    object Rack5UC : SnowballType() {
        override val value: String = "RACK_5U_C"
    }

    /**
     * A data class, so SdkUnknown("EDGE") equals another SdkUnknown("EDGE") but never the Edge
     * object, even though both have value EDGE.
     */
    data class SdkUnknown(override val value: String) : SnowballType()

    companion object {
        fun fromValue(value: String): SnowballType = when (value) {
            "STANDARD" -> Standard
            "EDGE" -> Edge
            "EDGE_C" -> EdgeC
            "EDGE_CG" -> EdgeCg
            "EDGE_S" -> EdgeS
            "SNC1_HDD" -> Snc1Hdd
            "SNC1_SSD" -> Snc1Ssd
            "V3_5C" -> V35C
            "V3_5S" -> V35S
            "RACK_5U_C" -> Rack5UC
            else -> SdkUnknown(value)
        }
    }
}
