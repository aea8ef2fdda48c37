/*
 * Builds an S3Resource from a JSON object. The nested KeyRange object and each element of the
 * TargetOnDeviceServices array go to their own document deserializers. Those deserializers read
 * from the same deserializer, so they continue at the current position in the input. The list is
 * collected into a new mutable list inside deserializeList.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeS3ResourceDocument(deserializer: Deserializer): S3Resource {
    val builder = S3Resource.Builder()
    val BUCKETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BucketArn"))
    val KEYRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KeyRange"))
    val TARGETONDEVICESERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetOnDeviceServices"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKETARN_DESCRIPTOR)
        field(KEYRANGE_DESCRIPTOR)
        field(TARGETONDEVICESERVICES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BUCKETARN_DESCRIPTOR.index -> builder.bucketArn = deserializeString()
                KEYRANGE_DESCRIPTOR.index -> builder.keyRange = deserializeKeyRangeDocument(deserializer)
                TARGETONDEVICESERVICES_DESCRIPTOR.index -> builder.targetOnDeviceServices = deserializer.deserializeList(TARGETONDEVICESERVICES_DESCRIPTOR) {
                    val col0 = mutableListOf<TargetOnDeviceService>()
                    while (hasNextElement()) {
                        // nextHasValue is checked for each element; a JSON null is consumed by
                        // deserializeNull and dropped, so [svcA, null, svcB] yields a list of two
                        // elements, not three.
                        if (nextHasValue()) {
                            col0.add(deserializeTargetOnDeviceServiceDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
