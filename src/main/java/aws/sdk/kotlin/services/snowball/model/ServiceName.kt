/*
 * Two known service names map to singletons through fromValue, and any other string becomes an
 * SdkUnknown holding it. So "EKS_ANYWHERE" gives EksAnywhere, and "eks_anywhere" gives SdkUnknown.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class ServiceName {
    abstract val value: String

    object Kubernetes : ServiceName() {
        override val value: String = "KUBERNETES"
    }

    object EksAnywhere : ServiceName() {
        override val value: String = "EKS_ANYWHERE"
    }

    data class SdkUnknown(override val value: String) : ServiceName()

    companion object {
        fun fromValue(value: String): ServiceName = when (value) {
            "KUBERNETES" -> Kubernetes
            "EKS_ANYWHERE" -> EksAnywhere
            else -> SdkUnknown(value)
        }
    }
}
