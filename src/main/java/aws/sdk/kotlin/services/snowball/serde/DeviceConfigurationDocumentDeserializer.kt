/*
 * Reads a DeviceConfiguration object from a shared deserializer. It delegates its one nested
 * field, SnowconeDeviceConfiguration, to deserializeSnowconeDeviceConfigurationDocument and skips
 * any other key.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DeviceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDeviceConfigurationDocument(deserializer: Deserializer): DeviceConfiguration {
    val builder = DeviceConfiguration.Builder()
    val SNOWCONEDEVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnowconeDeviceConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SNOWCONEDEVICECONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole inner object from the same deserializer, so
                // the loop resumes at the next key of this object.
                SNOWCONEDEVICECONFIGURATION_DESCRIPTOR.index -> builder.snowconeDeviceConfiguration = deserializeSnowconeDeviceConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
