/*
 * Holds nullable maxResults and nextToken values for listing clusters. Both default to null and
 * are stored without validation.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListClustersRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Each call builds a fresh Builder, so values from a previous request never carry over.
         */
        operator fun invoke(block: Builder.() -> Unit): ListClustersRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListClustersRequest = ListClustersRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
