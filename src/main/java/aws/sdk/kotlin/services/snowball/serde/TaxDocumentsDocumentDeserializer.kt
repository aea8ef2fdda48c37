/*
 * Reads a JSON object into TaxDocuments. Its only known key, IND, is a nested object parsed by
 * deserializeIndTaxDocumentsDocument; other keys are skipped.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.TaxDocuments
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTaxDocumentsDocument(deserializer: Deserializer): TaxDocuments {
    val builder = TaxDocuments.Builder()
    val IND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IND"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IND_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested parser shares this deserializer and reads the whole IND object before
                // the loop asks for the next key.
                IND_DESCRIPTOR.index -> builder.ind = deserializeIndTaxDocumentsDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
