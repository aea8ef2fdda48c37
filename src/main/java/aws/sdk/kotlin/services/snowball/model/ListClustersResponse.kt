/*
 * Carries a nullable list of ClusterListEntry and a nullable nextToken. There is no public
 * factory, so only this module builds it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListClustersResponse private constructor(builder: Builder) {
    val clusterListEntries: List<ClusterListEntry>? = builder.clusterListEntries
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var clusterListEntries: List<ClusterListEntry>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListClustersResponse = ListClustersResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
