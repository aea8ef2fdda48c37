/*
 * Maps the cluster state strings to five singletons, plus SdkUnknown for anything else, so
 * unrecognized states pass through without error.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class ClusterState {
    abstract val value: String

    object AwaitingQuorum : ClusterState() {
        override val value: String = "AwaitingQuorum"
    }

    object Pending : ClusterState() {
        override val value: String = "Pending"
    }

    object InUse : ClusterState() {
        override val value: String = "InUse"
    }

    object Complete : ClusterState() {
        override val value: String = "Complete"
    }

    object Cancelled : ClusterState() {
        override val value: String = "Cancelled"
    }

    /**
     * Data class, so two unknown states with the same string compare equal.
     */
    data class SdkUnknown(override val value: String) : ClusterState()

    companion object {
        /**
         * Matching is exact and case-sensitive against PascalCase strings: InUse maps to InUse,
         * while IN_USE becomes SdkUnknown("IN_USE").
         */
        fun fromValue(value: String): ClusterState = when (value) {
            "AwaitingQuorum" -> AwaitingQuorum
            "Pending" -> Pending
            "InUse" -> InUse
            "Complete" -> Complete
            "Cancelled" -> Cancelled
            else -> SdkUnknown(value)
        }
    }
}
