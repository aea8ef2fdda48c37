/*
 * Update request for a job. Every field is nullable, so the companion invoke can build a request
 * that sets only jobId and the fields being changed, leaving the rest null. Nested values such as
 * Notification or PickupDetails are held as the objects the caller supplied.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UpdateJobRequest private constructor(builder: Builder) {
    val addressId: String? = builder.addressId
    val description: String? = builder.description
    val forwardingAddressId: String? = builder.forwardingAddressId
    /**
     * build does no validation, so this is null whenever the block did not set it.
     */
    val jobId: String? = builder.jobId
    val notification: Notification? = builder.notification
    val onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = builder.onDeviceServiceConfiguration
    val pickupDetails: PickupDetails? = builder.pickupDetails
    val resources: JobResource? = builder.resources
    val roleArn: String? = builder.roleArn
    val shippingOption: ShippingOption? = builder.shippingOption
    /**
     * Typed as SnowballCapacity, so a capacity string obtained elsewhere must first go through
     * SnowballCapacity.fromValue.
     */
    val snowballCapacityPreference: SnowballCapacity? = builder.snowballCapacityPreference

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateJobRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var addressId: String? = null
        var description: String? = null
        var forwardingAddressId: String? = null
        var jobId: String? = null
        var notification: Notification? = null
        var onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = null
        var pickupDetails: PickupDetails? = null
        var resources: JobResource? = null
        var roleArn: String? = null
        var shippingOption: ShippingOption? = null
        var snowballCapacityPreference: SnowballCapacity? = null

        @PublishedApi
        internal fun build(): UpdateJobRequest = UpdateJobRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
