/*
 * Request for createJob: nineteen nullable settings describing where a device goes, what it does
 * and how it ships, copied from the Builder once at construction. The companion invoke runs the
 * caller's block on a fresh Builder and builds. Nothing is validated, so any combination,
 * including none, produces a request.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateJobRequest private constructor(builder: Builder) {
    /**
     * The example fills this from CreateAddressResponse.addressId, which is why createAddress must
     * run first there.
     */
    val addressId: String? = builder.addressId
    /**
     * clusterId and addressId are independent fields; build neither requires one nor forbids both.
     */
    val clusterId: String? = builder.clusterId
    val description: String? = builder.description
    val deviceConfiguration: DeviceConfiguration? = builder.deviceConfiguration
    val forwardingAddressId: String? = builder.forwardingAddressId
    val impactLevel: ImpactLevel? = builder.impactLevel
    val jobType: JobType? = builder.jobType
    val kmsKeyArn: String? = builder.kmsKeyArn
    val longTermPricingId: String? = builder.longTermPricingId
    val notification: Notification? = builder.notification
    val onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = builder.onDeviceServiceConfiguration
    val pickupDetails: PickupDetails? = builder.pickupDetails
    val remoteManagement: RemoteManagement? = builder.remoteManagement
    val resources: JobResource? = builder.resources
    val roleArn: String? = builder.roleArn
    val shippingOption: ShippingOption? = builder.shippingOption
    val snowballCapacityPreference: SnowballCapacity? = builder.snowballCapacityPreference
    /**
     * The example sets jobType, snowballType, shippingOption, description and addressId, and
     * leaves the other fourteen null.
     */
    val snowballType: SnowballType? = builder.snowballType
    val taxDocuments: TaxDocuments? = builder.taxDocuments

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var addressId: String? = null
        var clusterId: String? = null
        var description: String? = null
        var deviceConfiguration: DeviceConfiguration? = null
        var forwardingAddressId: String? = null
        var impactLevel: ImpactLevel? = null
        var jobType: JobType? = null
        var kmsKeyArn: String? = null
        var longTermPricingId: String? = null
        var notification: Notification? = null
        var onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = null
        var pickupDetails: PickupDetails? = null
        var remoteManagement: RemoteManagement? = null
        var resources: JobResource? = null
        var roleArn: String? = null
        var shippingOption: ShippingOption? = null
        var snowballCapacityPreference: SnowballCapacity? = null
        var snowballType: SnowballType? = null
        var taxDocuments: TaxDocuments? = null

        @PublishedApi
        internal fun build(): CreateJobRequest = CreateJobRequest(this)

        /**
         * Returns this unchanged; no defaults are filled in.
         */
        internal fun correctErrors(): Builder = this
    }
}
