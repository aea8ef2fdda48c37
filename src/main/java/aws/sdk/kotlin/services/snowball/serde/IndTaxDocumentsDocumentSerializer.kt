/*
 * Writes an IndTaxDocuments value as a JSON object into a caller-supplied Serializer, using the
 * same "GSTIN" key that deserializeIndTaxDocumentsDocument reads. A null gstin writes an empty
 * object.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.IndTaxDocuments
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeIndTaxDocumentsDocument(serializer: Serializer, input: IndTaxDocuments) {
    val GSTIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GSTIN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GSTIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.gstin?.let { field(GSTIN_DESCRIPTOR, it) }
    }
}
