/*
 * Reads a KeyRange from a structured deserializer by walking the object's fields and copying
 * BeginMarker and EndMarker into a builder, then building the result. Both fields are matched only
 * by their JSON names and neither is required, so a field missing from the input stays unset in
 * the builder.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.KeyRange
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeKeyRangeDocument(deserializer: Deserializer): KeyRange {
    val builder = KeyRange.Builder()
    val BEGINMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BeginMarker"))
    val ENDMARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndMarker"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEGINMARKER_DESCRIPTOR)
        field(ENDMARKER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object, which ends the loop; a field whose name
            // matches neither descriptor is skipped, so unknown keys don't fail the read.
            when (findNextFieldIndex()) {
                BEGINMARKER_DESCRIPTOR.index -> builder.beginMarker = deserializeString()
                ENDMARKER_DESCRIPTOR.index -> builder.endMarker = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
