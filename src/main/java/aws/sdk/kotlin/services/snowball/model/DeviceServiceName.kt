/*
 * Maps service-name strings to two known singleton cases and keeps any other string in SdkUnknown,
 * so value returns the original text.
 */
package aws.sdk.kotlin.services.snowball.model

sealed class DeviceServiceName {
    abstract val value: String

    object NfsOnDeviceService : DeviceServiceName() {
        override val value: String = "NFS_ON_DEVICE_SERVICE"
    }

    object S3OnDeviceService : DeviceServiceName() {
        override val value: String = "S3_ON_DEVICE_SERVICE"
    }

    data class SdkUnknown(override val value: String) : DeviceServiceName()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "s3_on_device_service" becomes
         * SdkUnknown("s3_on_device_service") rather than S3OnDeviceService.
         */
        fun fromValue(value: String): DeviceServiceName = when (value) {
            "NFS_ON_DEVICE_SERVICE" -> NfsOnDeviceService
            "S3_ON_DEVICE_SERVICE" -> S3OnDeviceService
            else -> SdkUnknown(value)
        }
    }
}
