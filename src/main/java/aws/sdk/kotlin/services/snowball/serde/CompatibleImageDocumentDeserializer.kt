/*
 * Reads a compatible image object, with AmiId and Name keys, into a CompatibleImage. The caller
 * must have positioned the deserializer at the object, and any other keys are skipped.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CompatibleImage
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCompatibleImageDocument(deserializer: Deserializer): CompatibleImage {
    val builder = CompatibleImage.Builder()
    val AMIID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AmiId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMIID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A key that appears twice is read twice, and the later value replaces the earlier
                // one on the builder.
                AMIID_DESCRIPTOR.index -> builder.amiId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
