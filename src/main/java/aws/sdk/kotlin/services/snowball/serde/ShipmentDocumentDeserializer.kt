/*
 * Reads a JSON object into a Shipment, keeping the Status and TrackingNumber strings and skipping
 * any other key.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Shipment
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeShipmentDocument(deserializer: Deserializer): Shipment {
    val builder = Shipment.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TRACKINGNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TrackingNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(TRACKINGNUMBER_DESCRIPTOR)
    }
    // Runs until findNextFieldIndex returns null at the end of the object. If a key appears twice,
    // the builder keeps the later value, because each match simply overwrites the property.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                TRACKINGNUMBER_DESCRIPTOR.index -> builder.trackingNumber = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
