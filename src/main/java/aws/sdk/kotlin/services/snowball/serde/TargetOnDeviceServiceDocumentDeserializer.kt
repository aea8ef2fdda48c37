/*
 * Reads a JSON object into a TargetOnDeviceService, the element type of S3Resource's
 * TargetOnDeviceServices list. Both fields are enums sent as strings and converted with their
 * types' fromValue functions. Other keys are skipped.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTargetOnDeviceServiceDocument(deserializer: Deserializer): TargetOnDeviceService {
    val builder = TargetOnDeviceService.Builder()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ServiceName"))
    val TRANSFEROPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TransferOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
        field(TRANSFEROPTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // ServiceName maps to DeviceServiceName and TransferOption maps to TransferOption;
                // the key names and enum types differ, so the two arms must not be swapped.
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = DeviceServiceName.fromValue(deserializeString())
                TRANSFEROPTION_DESCRIPTOR.index -> builder.transferOption = TransferOption.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
