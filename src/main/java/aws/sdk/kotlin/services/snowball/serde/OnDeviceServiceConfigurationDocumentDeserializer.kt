/*
 * Reads an OnDeviceServiceConfiguration by matching four struct-typed fields and passing each one
 * to its own nested document deserializer. Unrecognized fields are skipped, and the loop ends when
 * no field remains. The builder goes through correctErrors() before build(). Any service missing
 * from the input is never assigned here.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.OnDeviceServiceConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOnDeviceServiceConfigurationDocument(deserializer: Deserializer): OnDeviceServiceConfiguration {
    val builder = OnDeviceServiceConfiguration.Builder()
    // All four descriptors use SerialKind.Struct because each value is a nested object rather than
    // a scalar.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested readers get the same outer deserializer, so they read from the
                // position this loop has reached in the input.
                EKSONDEVICESERVICE_DESCRIPTOR.index -> builder.eksOnDeviceService = deserializeEksOnDeviceServiceConfigurationDocument(deserializer)
                NFSONDEVICESERVICE_DESCRIPTOR.index -> builder.nfsOnDeviceService = deserializeNfsOnDeviceServiceConfigurationDocument(deserializer)
                S3ONDEVICESERVICE_DESCRIPTOR.index -> builder.s3OnDeviceService = deserializeS3OnDeviceServiceConfigurationDocument(deserializer)
                TGWONDEVICESERVICE_DESCRIPTOR.index -> builder.tgwOnDeviceService = deserializeTgwOnDeviceServiceConfigurationDocument(deserializer)
                // A null index means the struct has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.correctErrors().build()
}
