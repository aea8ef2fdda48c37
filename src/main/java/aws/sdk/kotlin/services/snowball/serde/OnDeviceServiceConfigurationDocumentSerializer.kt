/*
 * Writes an OnDeviceServiceConfiguration as a JSON object whose four members are nested objects.
 * Each member is handed to its own per-type serializer through a function reference. A null member
 * produces no key at all, so an input with only the NFS service set yields an object with the
 * single key NFSOnDeviceService.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.OnDeviceServiceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeOnDeviceServiceConfigurationDocument(serializer: Serializer, input: OnDeviceServiceConfiguration) {
    val EKSONDEVICESERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EKSOnDeviceService"))
    val NFSONDEVICESERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NFSOnDeviceService"))
    val S3ONDEVICESERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3OnDeviceService"))
    val TGWONDEVICESERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TGWOnDeviceService"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EKSONDEVICESERVICE_DESCRIPTOR)
        field(NFSONDEVICESERVICE_DESCRIPTOR)
        field(S3ONDEVICESERVICE_DESCRIPTOR)
        field(TGWONDEVICESERVICE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are written in the order of these calls (NFS, TGW, EKS, S3), not in the order the
        // descriptors were registered in the object descriptor.
        input.nfsOnDeviceService?.let { field(NFSONDEVICESERVICE_DESCRIPTOR, it, ::serializeNfsOnDeviceServiceConfigurationDocument) }
        input.tgwOnDeviceService?.let { field(TGWONDEVICESERVICE_DESCRIPTOR, it, ::serializeTgwOnDeviceServiceConfigurationDocument) }
        input.eksOnDeviceService?.let { field(EKSONDEVICESERVICE_DESCRIPTOR, it, ::serializeEksOnDeviceServiceConfigurationDocument) }
        input.s3OnDeviceService?.let { field(S3ONDEVICESERVICE_DESCRIPTOR, it, ::serializeS3OnDeviceServiceConfigurationDocument) }
    }
}
