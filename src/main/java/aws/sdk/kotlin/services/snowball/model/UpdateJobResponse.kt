/*
 * Empty response type. build makes an instance with no properties, and correctErrors leaves the
 * builder unchanged.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateJobResponse private constructor(builder: Builder) {
    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): UpdateJobResponse = UpdateJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
