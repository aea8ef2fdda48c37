/*
 * Reads a JSON object into a TgwOnDeviceServiceConfiguration. It reads the same two keys as the
 * NFS variant: StorageLimit as an Int, and StorageUnit as a string mapped to the StorageUnit enum.
 * Any other key is skipped.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTgwOnDeviceServiceConfigurationDocument(deserializer: Deserializer): TgwOnDeviceServiceConfiguration {
    val builder = TgwOnDeviceServiceConfiguration.Builder()
    val STORAGELIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StorageLimit"))
    val STORAGEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StorageUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGELIMIT_DESCRIPTOR)
        field(STORAGEUNIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Read as an Int, matching the Integer kind in the descriptor and the value the
                // TGW serializer writes.
                STORAGELIMIT_DESCRIPTOR.index -> builder.storageLimit = deserializeInt()
                STORAGEUNIT_DESCRIPTOR.index -> builder.storageUnit = StorageUnit.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
