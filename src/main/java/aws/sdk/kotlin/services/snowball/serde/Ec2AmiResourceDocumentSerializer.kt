/*
 * Writes an Ec2AmiResource as a JSON object into a serializer supplied by the caller, which then
 * holds the output. Each of AmiId and SnowballAmiId is written only when non-null.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Ec2AmiResource
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeEc2AmiResourceDocument(serializer: Serializer, input: Ec2AmiResource) {
    val AMIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AmiId"))
    val SNOWBALLAMIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SnowballAmiId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMIID_DESCRIPTOR)
        field(SNOWBALLAMIID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.amiId?.let { field(AMIID_DESCRIPTOR, it) }
        input.snowballAmiId?.let { field(SNOWBALLAMIID_DESCRIPTOR, it) }
    }
}
