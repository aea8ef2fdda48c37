/*
 * Reads a JSON object into a ServiceVersion, keeping only the Version string and skipping any
 * other key.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ServiceVersion
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServiceVersionDocument(deserializer: Deserializer): ServiceVersion {
    val builder = ServiceVersion.Builder()
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the whole object has been consumed, so the builder's version may still be unset
    // here if the key was absent.
    builder.correctErrors()
    return builder.build()
}
