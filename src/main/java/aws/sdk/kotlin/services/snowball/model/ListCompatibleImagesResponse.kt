/*
 * Carries a nullable list of CompatibleImage and a nullable nextToken. Both are taken by reference
 * from the builder at build time.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListCompatibleImagesResponse private constructor(builder: Builder) {
    val compatibleImages: List<CompatibleImage>? = builder.compatibleImages
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var compatibleImages: List<CompatibleImage>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListCompatibleImagesResponse = ListCompatibleImagesResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
