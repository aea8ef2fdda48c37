/*
 * Holds the input for a cluster-creation call as an immutable value with 17 nullable properties,
 * all copied once from a mutable Builder through a private constructor. A request is made in one
 * of two ways: the companion invoke runs a configuration block on a fresh Builder, and copy runs
 * one on a Builder pre-filled from an existing request. Either way, build hands the Builder to the
 * constructor. The toString, hashCode and equals methods all visit every property in the same
 * declaration order, so adding a property means updating all three along with the Builder's copy
 * constructor.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor is private, so Builder.build is the only way to get an instance. Each val reads
 * its Builder field once, so changing a Builder variable after build does not affect requests that
 * were already built.
 */
public class CreateClusterRequest private constructor(builder: Builder) {
    /**
     *  <p>The ID for the address that you want the cluster shipped to.</p>
     */
    public val addressId: kotlin.String? = builder.addressId

    /**
     *  <p>An optional description of the cluster. For example, <code>Environmental Data
     *       Cluster-01</code>.</p>
     */
    public val description: kotlin.String? = builder.description

    /**
     * A null value means the flag was never set, which is distinct from an explicit false; equals
     * and hashCode treat those two states as different inputs.
     */
    public val forceCreateJobs: kotlin.Boolean? = builder.forceCreateJobs

    /**
     *  <p>The forwarding address ID for a cluster.</p>
     */
    public val forwardingAddressId: kotlin.String? = builder.forwardingAddressId

    /**
     * A null size and an explicit 0 both contribute 0 to hashCode, but equals still tells them
     * apart, so the two requests hash alike yet compare unequal.
     */
    public val initialClusterSize: kotlin.Int? = builder.initialClusterSize

    /**
     *  <p>The type of job for this cluster.</p>
     */
    public val jobType: JobType? = builder.jobType

    /**
     *  <p>The <code>KmsKeyARN</code> that you want to associate with this cluster.</p>
     */
    public val kmsKeyArn: kotlin.String? = builder.kmsKeyArn

    /**
     *  <p>The IDs of long term pricing type for the cluster.</p>
     */
    public val longTermPricingIds: kotlin.collections.List<kotlin.String>? = builder.longTermPricingIds

    /**
     *  <p>The Amazon Simple Notification Service (Amazon SNS) notification settings for this
     *       cluster.</p>
     */
    public val notification: Notification? = builder.notification

    /**
     *  <p>Represent metadata and configuration settings for services on an Amazon Web Services Snow Family device. </p>
     */
    public val onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = builder.onDeviceServiceConfiguration

    /**
     *  <p>Allows you to securely operate and manage Snowcone devices remotely from outside your local network.</p>
     */
    public val remoteManagement: RemoteManagement? = builder.remoteManagement

    /**
     *  <p>The resources associated with the cluster job.</p>
     */
    public val resources: JobResource? = builder.resources

    /**
     *  <p>The <code>RoleARN</code> that you want to associate with this cluster.</p>
     */
    public val roleArn: kotlin.String? = builder.roleArn

    /**
     *  <p>The shipping speed for this cluster.</p>
     */
    public val shippingOption: ShippingOption? = builder.shippingOption

    public val snowballCapacityPreference: SnowballCapacity? = builder.snowballCapacityPreference

    /**
     *  <p>The type of AWS Snow Family device to use for the cluster.</p>
     */
    public val snowballType: SnowballType? = builder.snowballType

    /**
     *  <p>The tax documents required in your AWS Region.</p>
     */
    public val taxDocuments: TaxDocuments? = builder.taxDocuments
    /**
     * Prints every property, with null ones shown as "null" and no value hidden, so ARNs and
     * address IDs appear in full. Every entry except the last ends with a comma, giving output
     * like "CreateClusterRequest(addressId=a1,description=null,...,taxDocuments=null)".
     */
    public override fun toString(): kotlin.String = buildString {
        append("CreateClusterRequest(")
        append("addressId=${ addressId },")
        append("description=${ description },")
        append("forceCreateJobs=${ forceCreateJobs },")
        append("forwardingAddressId=${ forwardingAddressId },")
        append("initialClusterSize=${ initialClusterSize },")
        append("jobType=${ jobType },")
        append("kmsKeyArn=${ kmsKeyArn },")
        append("longTermPricingIds=${ longTermPricingIds },")
        append("notification=${ notification },")
        append("onDeviceServiceConfiguration=${ onDeviceServiceConfiguration },")
        append("remoteManagement=${ remoteManagement },")
        append("resources=${ resources },")
        append("roleArn=${ roleArn },")
        append("shippingOption=${ shippingOption },")
        append("snowballCapacityPreference=${ snowballCapacityPreference },")
        append("snowballType=${ snowballType },")
        append("taxDocuments=${ taxDocuments }")
        append(")")
    }

    /**
     * Folds the properties in declaration order using the usual 31-multiplier scheme, with each
     * null contributing 0. If only snowballType is set, with hash h, the result is 31*h, because
     * taxDocuments is folded in once after it. Large values simply wrap around in Int arithmetic.
     */
    public override fun hashCode(): kotlin.Int {
        var result = addressId?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (forceCreateJobs?.hashCode() ?: 0)
        result = 31 * result + (forwardingAddressId?.hashCode() ?: 0)
        // The Int is added by its own value rather than through hashCode, which gives the same
        // number for an Int.
        result = 31 * result + (initialClusterSize ?: 0)
        result = 31 * result + (jobType?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (longTermPricingIds?.hashCode() ?: 0)
        result = 31 * result + (notification?.hashCode() ?: 0)
        result = 31 * result + (onDeviceServiceConfiguration?.hashCode() ?: 0)
        result = 31 * result + (remoteManagement?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        result = 31 * result + (shippingOption?.hashCode() ?: 0)
        result = 31 * result + (snowballCapacityPreference?.hashCode() ?: 0)
        result = 31 * result + (snowballType?.hashCode() ?: 0)
        result = 31 * result + (taxDocuments?.hashCode() ?: 0)
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects any object of a different class before the cast that
        // follows.
        if (other == null || this::class != other::class) return false

        other as CreateClusterRequest

        if (addressId != other.addressId) return false
        if (description != other.description) return false
        if (forceCreateJobs != other.forceCreateJobs) return false
        if (forwardingAddressId != other.forwardingAddressId) return false
        if (initialClusterSize != other.initialClusterSize) return false
        if (jobType != other.jobType) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        // List equality is element by element in order, so two separate lists with the same IDs in
        // the same order count as equal.
        if (longTermPricingIds != other.longTermPricingIds) return false
        if (notification != other.notification) return false
        if (onDeviceServiceConfiguration != other.onDeviceServiceConfiguration) return false
        if (remoteManagement != other.remoteManagement) return false
        if (resources != other.resources) return false
        if (roleArn != other.roleArn) return false
        if (shippingOption != other.shippingOption) return false
        if (snowballCapacityPreference != other.snowballCapacityPreference) return false
        if (snowballType != other.snowballType) return false
        if (taxDocuments != other.taxDocuments) return false

        return true
    }

    /**
     * The new Builder starts with every field of this request, and then the block overrides only
     * what it assigns. The list and nested objects are passed by reference, so the copy shares
     * them with the original.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateClusterRequest = Builder(this).apply(block).build()

    public companion object {
        // This operator lets callers write CreateClusterRequest { addressId = "..." }. Any
        // property the block leaves untouched stays null.
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateClusterRequest = Builder().apply(block).build()
    }
    /**
     * A mutable collector whose variables mirror the request properties one-to-one. Every variable
     * starts as null.
     */
    @SdkDsl
    public class Builder {
        public var addressId: kotlin.String? = null

        public var description: kotlin.String? = null

        public var forceCreateJobs: kotlin.Boolean? = null

        public var forwardingAddressId: kotlin.String? = null

        public var initialClusterSize: kotlin.Int? = null

        public var jobType: JobType? = null

        public var kmsKeyArn: kotlin.String? = null

        public var longTermPricingIds: kotlin.collections.List<kotlin.String>? = null

        public var notification: Notification? = null

        public var onDeviceServiceConfiguration: OnDeviceServiceConfiguration? = null

        public var remoteManagement: RemoteManagement? = null

        public var resources: JobResource? = null

        public var roleArn: kotlin.String? = null

        public var shippingOption: ShippingOption? = null

        public var snowballCapacityPreference: SnowballCapacity? = null

        public var snowballType: SnowballType? = null

        public var taxDocuments: TaxDocuments? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateClusterRequest) : this() {
            this.addressId = x.addressId
            this.description = x.description
            this.forceCreateJobs = x.forceCreateJobs
            this.forwardingAddressId = x.forwardingAddressId
            this.initialClusterSize = x.initialClusterSize
            this.jobType = x.jobType
            this.kmsKeyArn = x.kmsKeyArn
            this.longTermPricingIds = x.longTermPricingIds
            this.notification = x.notification
            this.onDeviceServiceConfiguration = x.onDeviceServiceConfiguration
            this.remoteManagement = x.remoteManagement
            this.resources = x.resources
            this.roleArn = x.roleArn
            this.shippingOption = x.shippingOption
            this.snowballCapacityPreference = x.snowballCapacityPreference
            this.snowballType = x.snowballType
            this.taxDocuments = x.taxDocuments
        }

        @PublishedApi
        internal fun build(): CreateClusterRequest = CreateClusterRequest(this)

        /**
         * Builds a Notification from the nested block and replaces any value set earlier, either
         * through the property or through a previous call. The same pattern applies to the three
         * DSL setters below.
         */
        public fun notification(block: Notification.Builder.() -> kotlin.Unit) {
            this.notification = awsSdkKotlinServicesSnowballModelNotificationDslBuilderRef.invoke(block)
        }

        public fun onDeviceServiceConfiguration(block: OnDeviceServiceConfiguration.Builder.() -> kotlin.Unit) {
            this.onDeviceServiceConfiguration = awsSdkKotlinServicesSnowballModelOnDeviceServiceConfigurationDslBuilderRef.invoke(block)
        }

        public fun resources(block: JobResource.Builder.() -> kotlin.Unit) {
            this.resources = awsSdkKotlinServicesSnowballModelJobResourceDslBuilderRef.invoke(block)
        }

        public fun taxDocuments(block: TaxDocuments.Builder.() -> kotlin.Unit) {
            this.taxDocuments = awsSdkKotlinServicesSnowballModelTaxDocumentsDslBuilderRef.invoke(block)
        }

        /**
         * Returns the same Builder unchanged, since no field is adjusted here.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}

/**
 * Holds the TaxDocuments companion object, whose invoke(block) the taxDocuments setter calls to
 * turn a configuration block into a value.
 */
private val awsSdkKotlinServicesSnowballModelTaxDocumentsDslBuilderRef = TaxDocuments
