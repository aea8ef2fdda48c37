/*
 * Reads a JobResource from a JSON-style document through the serde runtime's Deserializer. Each of
 * three list fields is paired with a descriptor whose serial name is the JSON key. The struct is
 * walked one field at a time: the descriptor index picks which list to read, and each element goes
 * to the matching per-element deserializer. Results collect in one builder, which is corrected and
 * built only after the whole struct is consumed.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Ec2AmiResource
import aws.sdk.kotlin.services.snowball.model.JobResource
import aws.sdk.kotlin.services.snowball.model.LambdaResource
import aws.sdk.kotlin.services.snowball.model.S3Resource
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeJobResourceDocument(deserializer: Deserializer): JobResource {
    val builder = JobResource.Builder()
    val EC2AMIRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Ec2AmiResources"))
    val LAMBDARESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LambdaResources"))
    val S3RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("S3Resources"))
    // Registering the three field descriptors here gives each the index that the when branches
    // below compare against; a descriptor left out of this block would never match, and its key
    // would be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2AMIRESOURCES_DESCRIPTOR)
        field(LAMBDARESOURCES_DESCRIPTOR)
        field(S3RESOURCES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the struct; if a key appeared
        // twice, the later list would overwrite the earlier one on the builder.
        loop@ while (true) {
            when(findNextFieldIndex()) {
                EC2AMIRESOURCES_DESCRIPTOR.index -> {
                    builder.ec2AmiResources = deserializer.deserializeList(EC2AMIRESOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<Ec2AmiResource>()
                        while (hasNextElement()) {
                            // Null elements are consumed with deserializeNull and dropped, so a
                            // list such as [a, null, b] yields two entries.
                            if (nextHasValue()) {
                                val el0 = deserializeEc2AmiResourceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                LAMBDARESOURCES_DESCRIPTOR.index -> {
                    builder.lambdaResources = deserializer.deserializeList(LAMBDARESOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<LambdaResource>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeLambdaResourceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                S3RESOURCES_DESCRIPTOR.index -> {
                    builder.s3Resources = deserializer.deserializeList(S3RESOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<S3Resource>()
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeS3ResourceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                }
                // Null marks the end of the struct; any other unmatched index, such as an unknown
                // key, falls to skipValue so that its whole value is passed over.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every field has been read, so a field that never appears in the document is
    // still unset when correctErrors sees the builder.
    builder.correctErrors()
    return builder.build()
}
