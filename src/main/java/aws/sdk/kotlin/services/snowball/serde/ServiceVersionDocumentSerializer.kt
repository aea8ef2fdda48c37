/*
 * Writes a ServiceVersion as a JSON object with a single Version key; a null version yields an
 * empty object {} rather than a null value.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ServiceVersion
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeServiceVersionDocument(serializer: Serializer, input: ServiceVersion) {
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.version?.let { field(VERSION_DESCRIPTOR, it) }
    }
}
