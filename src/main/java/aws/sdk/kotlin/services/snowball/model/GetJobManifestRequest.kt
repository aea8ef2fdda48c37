/*
 * Holds the nullable job id for a manifest lookup. The private constructor leaves the companion
 * block factory as the only public way to create one.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetJobManifestRequest private constructor(builder: Builder) {
    val jobId: String? = builder.jobId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetJobManifestRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobId: String? = null

        @PublishedApi
        internal fun build(): GetJobManifestRequest = GetJobManifestRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
