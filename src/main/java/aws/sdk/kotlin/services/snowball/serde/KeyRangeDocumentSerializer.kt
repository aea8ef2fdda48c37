/*
 * Writes a KeyRange as a JSON object with BeginMarker and EndMarker string fields, using
 * descriptors with the same names the matching deserializer reads.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.KeyRange
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeKeyRangeDocument(
    serializer: Serializer,
    input: KeyRange
) {
    val BEGINMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BeginMarker"))
    val ENDMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEGINMARKER_DESCRIPTOR)
        field(ENDMARKER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null marker is left out of the output rather than written as JSON null, so a KeyRange
        // with beginMarker "a" and no endMarker produces only BeginMarker.
        input.beginMarker?.let { field(BEGINMARKER_DESCRIPTOR, it) }
        input.endMarker?.let { field(ENDMARKER_DESCRIPTOR, it) }
    }
}
