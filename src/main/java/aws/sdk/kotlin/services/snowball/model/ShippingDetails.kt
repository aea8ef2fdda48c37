/*
 * Groups a shipping option with the inbound and outbound Shipment records. All three are nullable
 * and independent, so either direction may be absent.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ShippingDetails private constructor(builder: Builder) {
    /**
     * An enum-typed option, while the nested shipments keep their status as raw strings.
     */
    val shippingOption: ShippingOption? = builder.shippingOption
    val inboundShipment: Shipment? = builder.inboundShipment
    val outboundShipment: Shipment? = builder.outboundShipment

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ShippingDetails = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var shippingOption: ShippingOption? = null
        var inboundShipment: Shipment? = null
        var outboundShipment: Shipment? = null

        @PublishedApi
        internal fun build(): ShippingDetails = ShippingDetails(this)

        internal fun correctErrors(): Builder = this
    }
}
