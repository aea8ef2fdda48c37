/*
 * Reads an Ec2AmiResource object from a shared deserializer, setting AmiId and SnowballAmiId as
 * strings and skipping any other key.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Ec2AmiResource
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEc2AmiResourceDocument(deserializer: Deserializer): Ec2AmiResource {
    val builder = Ec2AmiResource.Builder()
    val AMIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AmiId"))
    val SNOWBALLAMIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SnowballAmiId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMIID_DESCRIPTOR)
        field(SNOWBALLAMIID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A key missing from the JSON leaves its builder property unset. Only the end of the
            // object, signalled by null, stops the loop.
            when (findNextFieldIndex()) {
                AMIID_DESCRIPTOR.index -> builder.amiId = deserializeString()
                SNOWBALLAMIID_DESCRIPTOR.index -> builder.snowballAmiId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
