/*
 * Response of describeCluster wrapping one ClusterMetadata, null if absent; with no companion
 * invoke, only the internal build creates it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeClusterResponse private constructor(builder: Builder) {
    val clusterMetadata: ClusterMetadata? = builder.clusterMetadata

    @SdkDsl
    class Builder {
        var clusterMetadata: ClusterMetadata? = null

        @PublishedApi
        internal fun build(): DescribeClusterResponse = DescribeClusterResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
