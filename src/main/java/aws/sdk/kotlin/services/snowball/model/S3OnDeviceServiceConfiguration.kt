/*
 * S3 on-device settings compared by value. equals and hashCode go through fields(), so any two
 * instances whose four values match are equal.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class S3OnDeviceServiceConfiguration private constructor(builder: Builder) {
    /**
     * A Double, unlike the Int storageLimit of the NFS configuration, so fractional limits such as
     * 1.5 can be represented.
     */
    val storageLimit: Double? = builder.storageLimit
    val storageUnit: StorageUnit? = builder.storageUnit
    /**
     * serviceSize and faultTolerance are nullable Ints that stay null when unset, and equality
     * treats two nulls as matching.
     */
    val serviceSize: Int? = builder.serviceSize
    val faultTolerance: Int? = builder.faultTolerance

    companion object {
        operator fun invoke(block: Builder.() -> Unit): S3OnDeviceServiceConfiguration = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is S3OnDeviceServiceConfiguration && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(storageLimit, storageUnit, serviceSize, faultTolerance)

    @SdkDsl
    class Builder {
        var storageLimit: Double? = null
        var storageUnit: StorageUnit? = null
        var serviceSize: Int? = null
        var faultTolerance: Int? = null

        @PublishedApi
        internal fun build(): S3OnDeviceServiceConfiguration = S3OnDeviceServiceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
