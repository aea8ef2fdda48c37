/*
 * Holds a cluster id plus nullable maxResults and nextToken values. No range check runs, so a
 * maxResults of 0 or -1 is kept as given.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListClusterJobsRequest private constructor(builder: Builder) {
    val clusterId: String? = builder.clusterId
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListClusterJobsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clusterId: String? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListClusterJobsRequest = ListClusterJobsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
