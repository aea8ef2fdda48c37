/*
 * Reads one DataTransfer object from a deserializer the caller has already positioned on it, and
 * returns the built model. As a nested-document reader, it takes a shared Deserializer rather than
 * raw bytes.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.DataTransfer
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataTransferDocument(deserializer: Deserializer): DataTransfer {
    val builder = DataTransfer.Builder()
    val BYTESTRANSFERRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("BytesTransferred"))
    val OBJECTSTRANSFERRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ObjectsTransferred"))
    val TOTALBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalBytes"))
    val TOTALOBJECTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalObjects"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BYTESTRANSFERRED_DESCRIPTOR)
        field(OBJECTSTRANSFERRED_DESCRIPTOR)
        field(TOTALBYTES_DESCRIPTOR)
        field(TOTALOBJECTS_DESCRIPTOR)
    }
    // All four counters are read as Long. Keys not described here are skipped, and any counter
    // absent from the JSON stays unset on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BYTESTRANSFERRED_DESCRIPTOR.index -> builder.bytesTransferred = deserializeLong()
                OBJECTSTRANSFERRED_DESCRIPTOR.index -> builder.objectsTransferred = deserializeLong()
                TOTALBYTES_DESCRIPTOR.index -> builder.totalBytes = deserializeLong()
                TOTALOBJECTS_DESCRIPTOR.index -> builder.totalObjects = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
