/*
 * Writes a DeviceConfiguration as a JSON object whose only possible field,
 * SnowconeDeviceConfiguration, is serialized by passing
 * serializeSnowconeDeviceConfigurationDocument as the nested writer. A null field leaves an empty
 * object.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DeviceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDeviceConfigurationDocument(serializer: Serializer, input: DeviceConfiguration) {
    val SNOWCONEDEVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnowconeDeviceConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SNOWCONEDEVICECONFIGURATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.snowconeDeviceConfiguration?.let { field(SNOWCONEDEVICECONFIGURATION_DESCRIPTOR, it, ::serializeSnowconeDeviceConfigurationDocument) }
    }
}
