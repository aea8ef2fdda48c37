/*
 * Writes a SnowconeDeviceConfiguration as a JSON object, passing WirelessConnection to
 * serializeWirelessConnectionDocument as a nested object; when WirelessConnection is null, the
 * output is an empty object.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.SnowconeDeviceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeSnowconeDeviceConfigurationDocument(serializer: Serializer, input: SnowconeDeviceConfiguration) {
    val WIRELESSCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WirelessConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WIRELESSCONNECTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.wirelessConnection?.let { field(WIRELESSCONNECTION_DESCRIPTOR, it, ::serializeWirelessConnectionDocument) }
    }
}
