/*
 * Response with no fields. build creates an empty instance, and correctErrors returns the builder
 * unchanged.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateClusterResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): UpdateClusterResponse = UpdateClusterResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
