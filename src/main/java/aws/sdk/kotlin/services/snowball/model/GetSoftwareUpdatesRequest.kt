/*
 * Holds the nullable job id for a software-updates lookup. It is created through the companion
 * block, which makes a new Builder on every call.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSoftwareUpdatesRequest private constructor(builder: Builder) {
    val jobId: String? = builder.jobId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetSoftwareUpdatesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobId: String? = null

        @PublishedApi
        internal fun build(): GetSoftwareUpdatesRequest = GetSoftwareUpdatesRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
