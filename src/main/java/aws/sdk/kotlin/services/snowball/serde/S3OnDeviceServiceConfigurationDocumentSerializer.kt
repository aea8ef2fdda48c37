/*
 * Writes an S3OnDeviceServiceConfiguration as a JSON object with the four keys the matching
 * deserializer reads.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.S3OnDeviceServiceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeS3OnDeviceServiceConfigurationDocument(serializer: Serializer, input: S3OnDeviceServiceConfiguration) {
    val FAULTTOLERANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("FaultTolerance"))
    val SERVICESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ServiceSize"))
    val STORAGELIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("StorageLimit"))
    val STORAGEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StorageUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAULTTOLERANCE_DESCRIPTOR)
        field(SERVICESIZE_DESCRIPTOR)
        field(STORAGELIMIT_DESCRIPTOR)
        field(STORAGEUNIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // All four properties are treated as nullable, so, unlike in the NFS serializer, a
        // storageLimit of 0.0 is still written; only null values are omitted.
        input.storageLimit?.let { field(STORAGELIMIT_DESCRIPTOR, it) }
        // The enum is written as its value string, which StorageUnit.fromValue turns back into the
        // enum when reading.
        input.storageUnit?.let { field(STORAGEUNIT_DESCRIPTOR, it.value) }
        input.serviceSize?.let { field(SERVICESIZE_DESCRIPTOR, it) }
        input.faultTolerance?.let { field(FAULTTOLERANCE_DESCRIPTOR, it) }
    }
}
