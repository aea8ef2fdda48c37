/*
 * Reads a JSON object with a single GSTIN string into an IndTaxDocuments value. It uses a
 * Deserializer supplied by the caller, so the object can sit inside a larger document.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.IndTaxDocuments
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIndTaxDocumentsDocument(deserializer: Deserializer): IndTaxDocuments {
    val builder = IndTaxDocuments.Builder()
    val GSTIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GSTIN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GSTIN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Other keys are skipped. A missing GSTIN leaves the field unset before
                // correctErrors and build run.
                GSTIN_DESCRIPTOR.index -> builder.gstin = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
