/*
 * Reads a JSON object into a SnowconeDeviceConfiguration. Its only known key, WirelessConnection,
 * is a nested object parsed by deserializeWirelessConnectionDocument; other keys are skipped.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.SnowconeDeviceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSnowconeDeviceConfigurationDocument(deserializer: Deserializer): SnowconeDeviceConfiguration {
    val builder = SnowconeDeviceConfiguration.Builder()
    val WIRELESSCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WirelessConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WIRELESSCONNECTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested parser receives the outer deserializer and consumes the inner object
                // in full before this loop looks for the next key.
                WIRELESSCONNECTION_DESCRIPTOR.index -> builder.wirelessConnection = deserializeWirelessConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
