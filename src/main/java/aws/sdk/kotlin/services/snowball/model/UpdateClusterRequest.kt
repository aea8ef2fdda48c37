package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Immutable snapshot of the builder: each property is read once at construction, so later changes
 * to the builder do not reach this instance. Every field may be null and none is checked here.
 */
@Suppress("EqualsOrHashCode")
class UpdateClusterRequest private constructor(builder: Builder) {
    /**
     * The ID of the updated [Address][aws.sdk.kotlin.services.snowball.model.Address] object.
     */
    val addressId: kotlin.String? = builder.addressId

    /**
     * The cluster ID of the cluster job to update.
     */
    val clusterId: kotlin.String? = builder.clusterId

    /**
     * The updated description of this cluster.
     */
    val description: kotlin.String? = builder.description

    /**
     * The ID of the updated forwarding address for this cluster.
     */
    val forwardingAddressId: kotlin.String? = builder.forwardingAddressId

    /**
     * The new or updated [Notification][aws.sdk.kotlin.services.snowball.model.Notification]
     * object.
     */
    val notification: aws.sdk.kotlin.services.snowball.model.Notification? = builder.notification

    /**
     * Represents metadata and configuration settings for services on an Snowball Edge device.
     */
    val onDeviceServiceConfiguration: aws.sdk.kotlin.services.snowball.model.OnDeviceServiceConfiguration? = builder.onDeviceServiceConfiguration

    /**
     * The updated [JobResource][aws.sdk.kotlin.services.snowball.model.JobResource] of this cluster.
     */
    val resources: aws.sdk.kotlin.services.snowball.model.JobResource? = builder.resources

    /**
     * The ARN of the IAM role that you want to associate with this cluster.
     */
    val roleArn: kotlin.String? = builder.roleArn

    /**
     * The shipping speed for each node in this cluster.
     */
    val shippingOption: aws.sdk.kotlin.services.snowball.model.ShippingOption? = builder.shippingOption

    companion object {
        operator inline fun invoke(block: Builder.() -> kotlin.Unit): UpdateClusterRequest = Builder().apply(block).build()
    }

    /**
     * Null fields print as "null", and every field is listed, including roleArn.
     */
    override fun toString(): String = buildString {
        append("UpdateClusterRequest(")
        append("addressId=$addressId,")
        append("clusterId=$clusterId,")
        append("description=$description,")
        append("forwardingAddressId=$forwardingAddressId,")
        append("notification=$notification,")
        append("onDeviceServiceConfiguration=$onDeviceServiceConfiguration,")
        append("resources=$resources,")
        append("roleArn=$roleArn,")
        append("shippingOption=$shippingOption")
        append(")")
    }

    /**
     * Must cover the same fields as equals, so a field added to one belongs in the other. A null
     * field contributes 0, and the multiply-by-31 steps may overflow and wrap, which is harmless.
     */
    override fun hashCode(): kotlin.Int {
        var result = addressId?.hashCode() ?: 0
        result = 31 * result + (clusterId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (forwardingAddressId?.hashCode() ?: 0)
        result = 31 * result + (notification?.hashCode() ?: 0)
        result = 31 * result + (onDeviceServiceConfiguration?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        result = 31 * result + (shippingOption?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateClusterRequest

        if (addressId != other.addressId) return false
        if (clusterId != other.clusterId) return false
        if (description != other.description) return false
        if (forwardingAddressId != other.forwardingAddressId) return false
        if (notification != other.notification) return false
        if (onDeviceServiceConfiguration != other.onDeviceServiceConfiguration) return false
        if (resources != other.resources) return false
        if (roleArn != other.roleArn) return false
        if (shippingOption != other.shippingOption) return false

        return true
    }

    /**
     * Starts from this instance's values and then applies the block, so an empty block yields an
     * equal, separate request. Nested objects are assigned by reference, not rebuilt.
     */
    fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateClusterRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The ID of the updated [Address][aws.sdk.kotlin.services.snowball.model.Address] object.
         */
        var addressId: kotlin.String? = null

        /**
         * The cluster ID of the cluster job to update.
         */
        var clusterId: kotlin.String? = null

        /**
         * The updated description of this cluster.
         */
        var description: kotlin.String? = null

        /**
         * The ID of the updated forwarding address for this cluster.
         */
        var forwardingAddressId: kotlin.String? = null

        /**
         * The new or updated [Notification][aws.sdk.kotlin.services.snowball.model.Notification]
         * object.
         */
        var notification: aws.sdk.kotlin.services.snowball.model.Notification? = null

        /**
         * Represents metadata and configuration settings for services on an Snowball Edge device.
         */
        var onDeviceServiceConfiguration: aws.sdk.kotlin.services.snowball.model.OnDeviceServiceConfiguration? = null

        /**
         * The updated [JobResource][aws.sdk.kotlin.services.snowball.model.JobResource] of this cluster.
         */
        var resources: aws.sdk.kotlin.services.snowball.model.JobResource? = null

        /**
         * The ARN of the IAM role that you want to associate with this cluster.
         */
        var roleArn: kotlin.String? = null

        /**
         * The shipping speed for each node in this cluster.
         */
        var shippingOption: aws.sdk.kotlin.services.snowball.model.ShippingOption? = null

        @PublishedApi
        internal constructor()

        // Copies each field by reference; used by copy so the caller's block only overrides what
        // it sets.
        @PublishedApi
        internal constructor(x: UpdateClusterRequest) : this() {
            this.addressId = x.addressId
            this.clusterId = x.clusterId
            this.description = x.description
            this.forwardingAddressId = x.forwardingAddressId
            this.notification = x.notification
            this.onDeviceServiceConfiguration = x.onDeviceServiceConfiguration
            this.resources = x.resources
            this.roleArn = x.roleArn
            this.shippingOption = x.shippingOption
        }

        // Performs no validation, so a request without a clusterId is still built.
        @PublishedApi
        internal fun build(): UpdateClusterRequest = UpdateClusterRequest(this)

        // Builds a whole new Notification and replaces any earlier value rather than merging into
        // it. The two functions below behave the same way.
        inline fun notification(block: aws.sdk.kotlin.services.snowball.model.Notification.Builder.() -> kotlin.Unit) {
            this.notification = awsSdkKotlinServicesSnowballModelNotificationDslBuilderRef.invoke(block)
        }

        inline fun onDeviceServiceConfiguration(block: aws.sdk.kotlin.services.snowball.model.OnDeviceServiceConfiguration.Builder.() -> kotlin.Unit) {
            this.onDeviceServiceConfiguration = awsSdkKotlinServicesSnowballModelOnDeviceServiceConfigurationDslBuilderRef.invoke(block)
        }

        inline fun resources(block: aws.sdk.kotlin.services.snowball.model.JobResource.Builder.() -> kotlin.Unit) {
            this.resources = awsSdkKotlinServicesSnowballModelJobResourceDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * Gives the public inline DSL functions a published handle to the nested type's companion invoke.
 */
@PublishedApi
internal val awsSdkKotlinServicesSnowballModelNotificationDslBuilderRef: Notification.Companion = Notification

@PublishedApi
internal val awsSdkKotlinServicesSnowballModelOnDeviceServiceConfigurationDslBuilderRef: OnDeviceServiceConfiguration.Companion = OnDeviceServiceConfiguration

@PublishedApi
internal val awsSdkKotlinServicesSnowballModelJobResourceDslBuilderRef: JobResource.Companion = JobResource
