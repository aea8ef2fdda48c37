/*
 * Fieldless response for cancelJob; only this module can create it, since build is internal.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CancelJobResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): CancelJobResponse = CancelJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
