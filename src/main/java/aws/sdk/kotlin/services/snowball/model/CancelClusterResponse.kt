/*
 * Empty response for cancelCluster; with no companion invoke and an internal build, only code in
 * this module creates it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CancelClusterResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): CancelClusterResponse = CancelClusterResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
