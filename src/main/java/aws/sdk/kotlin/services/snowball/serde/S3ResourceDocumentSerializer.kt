/*
 * Writes an S3Resource as a JSON object, handing KeyRange and each TargetOnDeviceServices element
 * to their own serializers.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.S3Resource
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeS3ResourceDocument(serializer: Serializer, input: S3Resource) {
    val BUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketArn"))
    val KEYRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KeyRange"))
    val TARGETONDEVICESERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetOnDeviceServices"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETARN_DESCRIPTOR)
        field(KEYRANGE_DESCRIPTOR)
        field(TARGETONDEVICESERVICES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.bucketArn?.let { field(BUCKETARN_DESCRIPTOR, it) }
        input.keyRange?.let { field(KEYRANGE_DESCRIPTOR, it, ::serializeKeyRangeDocument) }
        // A null list omits the key, while an empty list is still written as an empty JSON array,
        // so the two cases stay distinct in the output.
        if (input.targetOnDeviceServices != null) {
            listField(TARGETONDEVICESERVICES_DESCRIPTOR) {
                for (el0 in input.targetOnDeviceServices) {
                    // asSdkSerializable wraps each element with
                    // serializeTargetOnDeviceServiceDocument, so the list can write it as a nested
                    // object.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTargetOnDeviceServiceDocument))
                }
            }
        }
    }
}
