/*
 * Gathers the full record of one job: ids, state, type, dates, device and service configuration,
 * shipping and pickup details, resources, tax documents and more, every field nullable. Callers
 * fill a Builder inside the companion block, and build() reads each field once into a read-only
 * property. Nested values such as JobResource, JobLogs and DeviceConfiguration are stored as the
 * same references the builder held. equals is not overridden, so two records with identical fields
 * are unequal unless they are the same object.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class JobMetadata private constructor(builder: Builder) {
    val addressId: String? = builder.addressId
    val clusterId: String? = builder.clusterId
    val creationDate: Instant? = builder.creationDate
    val dataTransferProgress: DataTransfer? = builder.dataTransferProgress
    val description: String? = builder.description
    val deviceConfiguration: DeviceConfiguration? = builder.deviceConfiguration
    val forwardingAddressId: String? = builder.forwardingAddressId
    /**
     * If this value is filled through ImpactLevel.fromValue, an unrecognised string arrives as
     * SdkUnknown, so a when over this field needs that branch.
     */
    val impactLevel: ImpactLevel? = builder.impactLevel
    val jobId: String? = builder.jobId
    val jobLogInfo: JobLogs? = builder.jobLogInfo
    /**
     * jobState and jobType are sealed types. A when expression over either is exhaustive only if
     * it covers SdkUnknown as well as the named cases.
     */
    val jobState: JobState? = builder.jobState
    val jobType: JobType? = builder.jobType
    val kmsKeyArn: String? = builder.kmsKeyArn
    val longTermPricingId: String? = builder.longTermPricingId
    val notification: Notification? = builder.notification
    val onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = builder.onDeviceServiceConfiguration
    val pickupDetails: PickupDetails? = builder.pickupDetails
    val remoteManagement: RemoteManagement? = builder.remoteManagement
    /**
     * The JobResource held here keeps its S3, Lambda and EC2 AMI lists null when they were never
     * set.
     */
    val resources: JobResource? = builder.resources
    val roleArn: String? = builder.roleArn
    val shippingDetails: ShippingDetails? = builder.shippingDetails
    val snowballCapacityPreference: SnowballCapacity? = builder.snowballCapacityPreference
    val snowballId: String? = builder.snowballId
    val snowballType: SnowballType? = builder.snowballType
    val taxDocuments: TaxDocuments? = builder.taxDocuments

    companion object {
        operator fun invoke(block: Builder.() -> Unit): JobMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var addressId: String? = null
        var clusterId: String? = null
        var creationDate: Instant? = null
        var dataTransferProgress: DataTransfer? = null
        var description: String? = null
        var deviceConfiguration: DeviceConfiguration? = null
        var forwardingAddressId: String? = null
        var impactLevel: ImpactLevel? = null
        var jobId: String? = null
        var jobLogInfo: JobLogs? = null
        var jobState: JobState? = null
        var jobType: JobType? = null
        var kmsKeyArn: String? = null
        var longTermPricingId: String? = null
        var notification: Notification? = null
        var onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = null
        var pickupDetails: PickupDetails? = null
        var remoteManagement: RemoteManagement? = null
        var resources: JobResource? = null
        var roleArn: String? = null
        var shippingDetails: ShippingDetails? = null
        var snowballCapacityPreference: SnowballCapacity? = null
        var snowballId: String? = null
        var snowballType: SnowballType? = null
        var taxDocuments: TaxDocuments? = null

        @PublishedApi
        internal fun build(): JobMetadata = JobMetadata(this)

        internal fun correctErrors(): Builder = this
    }
}
