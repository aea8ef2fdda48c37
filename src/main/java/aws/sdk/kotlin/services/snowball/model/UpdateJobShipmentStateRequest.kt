/*
 * Request pairing a jobId with a ShipmentState. The companion invoke builds it from a block such
 * as { jobId = id; shipmentState = ShipmentState.Received }, and unset fields stay null.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateJobShipmentStateRequest private constructor(builder: Builder) {
    val jobId: String? = builder.jobId
    val shipmentState: ShipmentState? = builder.shipmentState

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateJobShipmentStateRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobId: String? = null
        var shipmentState: ShipmentState? = null

        @PublishedApi
        internal fun build(): UpdateJobShipmentStateRequest = UpdateJobShipmentStateRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
