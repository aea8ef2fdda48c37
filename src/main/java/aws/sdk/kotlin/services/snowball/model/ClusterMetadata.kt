/*
 * Full description of one cluster, as carried by DescribeClusterResponse. It is an immutable
 * snapshot of fifteen nullable fields copied from the Builder once, with the companion invoke
 * applying a block to a fresh Builder before build.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class ClusterMetadata private constructor(builder: Builder) {
    val clusterId: String? = builder.clusterId
    val description: String? = builder.description
    val kmsKeyArn: String? = builder.kmsKeyArn
    val roleArn: String? = builder.roleArn
    /**
     * Read clusterState.value for the string form; SdkUnknown carries any state string outside the
     * named ones.
     */
    val clusterState: ClusterState? = builder.clusterState
    val jobType: JobType? = builder.jobType
    val snowballType: SnowballType? = builder.snowballType
    val creationDate: Instant? = builder.creationDate
    val resources: JobResource? = builder.resources
    /**
     * addressId and forwardingAddressId are plain ids, not Address objects; DescribeAddressRequest
     * takes such an id to fetch the full address.
     */
    val addressId: String? = builder.addressId
    val shippingOption: ShippingOption? = builder.shippingOption
    val notification: Notification? = builder.notification
    val forwardingAddressId: String? = builder.forwardingAddressId
    val taxDocuments: TaxDocuments? = builder.taxDocuments
    val onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = builder.onDeviceServiceConfiguration

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ClusterMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var clusterId: String? = null
        var description: String? = null
        var kmsKeyArn: String? = null
        var roleArn: String? = null
        var clusterState: ClusterState? = null
        var jobType: JobType? = null
        var snowballType: SnowballType? = null
        var creationDate: Instant? = null
        var resources: JobResource? = null
        var addressId: String? = null
        var shippingOption: ShippingOption? = null
        var notification: Notification? = null
        var forwardingAddressId: String? = null
        var taxDocuments: TaxDocuments? = null
        var onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = null

        @PublishedApi
        internal fun build(): ClusterMetadata = ClusterMetadata(this)

        /**
         * Returns the builder unchanged, like each correctErrors in these models.
         */
        internal fun correctErrors(): Builder = this
    }
}
