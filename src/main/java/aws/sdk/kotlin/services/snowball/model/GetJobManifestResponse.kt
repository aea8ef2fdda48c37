/*
 * Carries one nullable manifest URI string. Only code in this module can build it, because build()
 * is internal.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetJobManifestResponse private constructor(builder: Builder) {
    val manifestUri: String? = builder.manifestUri

    @SdkDsl
    class Builder {
        var manifestUri: String? = null

        @PublishedApi
        internal fun build(): GetJobManifestResponse = GetJobManifestResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
