/*
 * Writes a JobResource as a JSON-style struct through the serde runtime's Serializer, using the
 * same three list descriptors as the matching deserializer so the keys line up on a round trip.
 * Each non-null list becomes a list field whose elements are wrapped with their per-type document
 * serializer.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.JobResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeJobResourceDocument(serializer: Serializer, input: JobResource) {
    val EC2AMIRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Ec2AmiResources"))
    val LAMBDARESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LambdaResources"))
    val S3RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("S3Resources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2AMIRESOURCES_DESCRIPTOR)
        field(LAMBDARESOURCES_DESCRIPTOR)
        field(S3RESOURCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is left out of the output entirely, while an empty list is still written as
        // an empty list; fields are emitted in S3, Lambda, Ec2Ami order, whatever the descriptor
        // order.
        if (input.s3Resources != null) {
            listField(S3RESOURCES_DESCRIPTOR) {
                for (el0 in input.s3Resources) {
                    // asSdkSerializable pairs the element with serializeS3ResourceDocument so the
                    // list writer can call that function for this element.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeS3ResourceDocument))
                }
            }
        }
        if (input.lambdaResources != null) {
            listField(LAMBDARESOURCES_DESCRIPTOR) {
                for (el0 in input.lambdaResources) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeLambdaResourceDocument))
                }
            }
        }
        if (input.ec2AmiResources != null) {
            listField(EC2AMIRESOURCES_DESCRIPTOR) {
                for (el0 in input.ec2AmiResources) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeEc2AmiResourceDocument))
                }
            }
        }
    }
}
