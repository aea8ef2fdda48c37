/*
 * One shipment's status and tracking number, as plain nullable Strings. status is not converted to
 * ShipmentState or to any other enum type here.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class Shipment private constructor(builder: Builder) {
    val status: String? = builder.status
    val trackingNumber: String? = builder.trackingNumber

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Shipment = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var status: String? = null
        var trackingNumber: String? = null

        @PublishedApi
        internal fun build(): Shipment = Shipment(this)

        internal fun correctErrors(): Builder = this
    }
}
