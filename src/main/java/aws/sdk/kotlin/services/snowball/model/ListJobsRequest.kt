/*
 * Holds nullable maxResults and nextToken values for listing jobs. Nothing limits maxResults, so
 * any Int, including a negative one, is kept.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListJobsRequest private constructor(builder: Builder) {
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListJobsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListJobsRequest = ListJobsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
