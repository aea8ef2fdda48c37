/*
 * Writes TaxDocuments as a JSON object whose IND key, when non-null, holds the object produced by
 * serializeIndTaxDocumentsDocument; with ind null, the result is {}.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.TaxDocuments
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeTaxDocumentsDocument(serializer: Serializer, input: TaxDocuments) {
    val IND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IND"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IND_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.ind?.let { field(IND_DESCRIPTOR, it, ::serializeIndTaxDocumentsDocument) }
    }
}
