/*
 * Reads a JSON object into an S3OnDeviceServiceConfiguration through a builder. Unlike the NFS and
 * TGW variants in this package, StorageLimit here is read as a Double. FaultTolerance and
 * ServiceSize are Ints, and StorageUnit is mapped from its string form to the StorageUnit enum.
 * Unknown keys are skipped, and the loop ends when no fields remain.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeS3OnDeviceServiceConfigurationDocument(deserializer: Deserializer): S3OnDeviceServiceConfiguration {
    val builder = S3OnDeviceServiceConfiguration.Builder()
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FAULTTOLERANCE_DESCRIPTOR.index -> builder.faultTolerance = deserializeInt()
                SERVICESIZE_DESCRIPTOR.index -> builder.serviceSize = deserializeInt()
                // A value such as 2.5 keeps its fraction here, whereas the NFS and TGW
                // deserializers read StorageLimit with deserializeInt.
                STORAGELIMIT_DESCRIPTOR.index -> builder.storageLimit = deserializeDouble()
                STORAGEUNIT_DESCRIPTOR.index -> builder.storageUnit = StorageUnit.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
