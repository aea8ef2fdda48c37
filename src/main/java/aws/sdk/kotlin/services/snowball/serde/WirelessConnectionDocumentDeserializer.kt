/*
 * Reads a WirelessConnection object from JSON, taking IsWifiEnabled as a boolean and skipping any
 * other member, then returns the built result after correctErrors.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.WirelessConnection
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWirelessConnectionDocument(deserializer: Deserializer): WirelessConnection {
    val builder = WirelessConnection.Builder()
    val ISWIFIENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsWifiEnabled"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ISWIFIENABLED_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object; an unknown member
        // is skipped with skipValue so it does not stop the read.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ISWIFIENABLED_DESCRIPTOR.index -> builder.isWifiEnabled = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
