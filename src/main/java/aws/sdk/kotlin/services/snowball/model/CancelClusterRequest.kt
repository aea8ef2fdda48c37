/*
 * Request value for cancelCluster, carrying the id of the cluster to cancel, built through the
 * invoke-then-build Builder.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CancelClusterRequest private constructor(builder: Builder) {
    /**
     * Nullable and not checked at build, so a request without an id can be constructed.
     */
    val clusterId: String? = builder.clusterId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CancelClusterRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clusterId: String? = null

        @PublishedApi
        internal fun build(): CancelClusterRequest = CancelClusterRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
