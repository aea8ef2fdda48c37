/*
 * Carries no data. It is produced by the internal build of its Builder, and correctErrors returns
 * that builder as is.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateJobShipmentStateResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): UpdateJobShipmentStateResponse = UpdateJobShipmentStateResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
