/*
 * Writes a TgwOnDeviceServiceConfiguration as a JSON object with StorageLimit and StorageUnit
 * keys, the same layout as the NFS serializer.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.TgwOnDeviceServiceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeTgwOnDeviceServiceConfigurationDocument(serializer: Serializer, input: TgwOnDeviceServiceConfiguration) {
    val STORAGELIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StorageLimit"))
    val STORAGEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StorageUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGELIMIT_DESCRIPTOR)
        field(STORAGEUNIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Compared with 0 instead of null, so a limit of 0 is omitted, while 10 is written as
        // StorageLimit: 10.
        if (input.storageLimit != 0) field(STORAGELIMIT_DESCRIPTOR, input.storageLimit)
        input.storageUnit?.let { field(STORAGEUNIT_DESCRIPTOR, it.value) }
    }
}
