/*
 * Reads a JSON object into ShippingDetails. The inbound and outbound shipments have the same
 * shape, so both keys are parsed by deserializeShipmentDocument on the shared deserializer.
 * ShippingOption is read as a string and mapped to its enum.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeShippingDetailsDocument(deserializer: Deserializer): ShippingDetails {
    val builder = ShippingDetails.Builder()
    val INBOUNDSHIPMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InboundShipment"))
    val OUTBOUNDSHIPMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutboundShipment"))
    val SHIPPINGOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ShippingOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INBOUNDSHIPMENT_DESCRIPTOR)
        field(OUTBOUNDSHIPMENT_DESCRIPTOR)
        field(SHIPPINGOPTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested call reads the whole inner object before it returns, which leaves the
                // deserializer at the next key of this outer object so the loop can continue.
                INBOUNDSHIPMENT_DESCRIPTOR.index -> builder.inboundShipment = deserializeShipmentDocument(deserializer)
                OUTBOUNDSHIPMENT_DESCRIPTOR.index -> builder.outboundShipment = deserializeShipmentDocument(deserializer)
                SHIPPINGOPTION_DESCRIPTOR.index -> builder.shippingOption = ShippingOption.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
