/*
 * Translates remote-management strings to three singleton objects, with SdkUnknown keeping any
 * other string so it still parses instead of failing. fromValue("INSTALLED_AUTOSTART") returns
 * InstalledAutostart, whose value gives the same string back.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class RemoteManagement {
    abstract val value: String

    object InstalledOnly : RemoteManagement() {
        override val value: String = "INSTALLED_ONLY"
    }

    object InstalledAutostart : RemoteManagement() {
        override val value: String = "INSTALLED_AUTOSTART"
    }

    object NotInstalled : RemoteManagement() {
        override val value: String = "NOT_INSTALLED"
    }

    data class SdkUnknown(override val value: String) : RemoteManagement()

    companion object {
        fun fromValue(value: String): RemoteManagement = when (value) {
            "INSTALLED_ONLY" -> InstalledOnly
            "INSTALLED_AUTOSTART" -> InstalledAutostart
            "NOT_INSTALLED" -> NotInstalled
            else -> SdkUnknown(value)
        }
    }
}
