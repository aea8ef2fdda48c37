/*
 * Summary row for one cluster: id, state, creation time and description, each nullable and copied
 * from the Builder once at construction.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class ClusterListEntry private constructor(builder: Builder) {
    val clusterId: String? = builder.clusterId
    /**
     * ClusterState.fromValue keeps unrecognized states as SdkUnknown, so this can hold values
     * beyond the five named ones.
     */
    val clusterState: ClusterState? = builder.clusterState
    val creationDate: Instant? = builder.creationDate
    val description: String? = builder.description

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ClusterListEntry = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clusterId: String? = null
        var clusterState: ClusterState? = null
        var creationDate: Instant? = null
        var description: String? = null

        @PublishedApi
        internal fun build(): ClusterListEntry = ClusterListEntry(this)

        internal fun correctErrors(): Builder = this
    }
}
