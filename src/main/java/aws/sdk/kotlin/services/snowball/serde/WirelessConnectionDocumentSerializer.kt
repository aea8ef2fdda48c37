/*
 * Writes a WirelessConnection as a JSON object whose only possible member is IsWifiEnabled.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.WirelessConnection
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeWirelessConnectionDocument(serializer: Serializer, input: WirelessConnection) {
    val ISWIFIENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsWifiEnabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISWIFIENABLED_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A false value is never written, so false produces {} and true produces
        // {"IsWifiEnabled":true}.
        if (input.isWifiEnabled != false) field(ISWIFIENABLED_DESCRIPTOR, input.isWifiEnabled)
    }
}
