/*
 * Writes a TargetOnDeviceService as a JSON object. Each non-null enum becomes its value string,
 * which the deserializer's fromValue calls map back; null enums are omitted.
 * serializeS3ResourceDocument uses this for each list element.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.TargetOnDeviceService
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeTargetOnDeviceServiceDocument(serializer: Serializer, input: TargetOnDeviceService) {
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ServiceName"))
    val TRANSFEROPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TransferOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
        field(TRANSFEROPTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it.value) }
        input.transferOption?.let { field(TRANSFEROPTION_DESCRIPTOR, it.value) }
    }
}
