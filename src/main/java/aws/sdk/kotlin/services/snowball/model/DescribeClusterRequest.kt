/*
 * Request for describeCluster naming one cluster by id; the companion invoke applies a block to a
 * fresh Builder, then builds.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeClusterRequest private constructor(builder: Builder) {
    /**
     * Nullable and not checked when built.
     */
    val clusterId: String? = builder.clusterId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeClusterRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clusterId: String? = null

        @PublishedApi
        internal fun build(): DescribeClusterRequest = DescribeClusterRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
