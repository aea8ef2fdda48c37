/*
 * Carries one nullable updates URI string. There is no public factory, so only this module can
 * build it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSoftwareUpdatesResponse private constructor(builder: Builder) {
    val updatesUri: String? = builder.updatesUri

    @SdkDsl
    class Builder {
        var updatesUri: String? = null

        @PublishedApi
        internal fun build(): GetSoftwareUpdatesResponse = GetSoftwareUpdatesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
