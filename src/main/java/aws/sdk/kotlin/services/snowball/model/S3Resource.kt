/*
 * Describes an S3 bucket source by bucketArn, with an optional keyRange and a list of target
 * on-device services. Instances are compared by value through fields().
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class S3Resource private constructor(builder: Builder) {
    val bucketArn: String? = builder.bucketArn
    val keyRange: KeyRange? = builder.keyRange
    val targetOnDeviceServices: List<TargetOnDeviceService>? = builder.targetOnDeviceServices

    companion object {
        operator fun invoke(block: Builder.() -> Unit): S3Resource = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is S3Resource && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /**
     * List equality compares targetOnDeviceServices element by element in order, so the same
     * services in a different order make two resources unequal.
     */
    private fun fields() = listOf(bucketArn, keyRange, targetOnDeviceServices)

    @SdkDsl
    class Builder {
        var bucketArn: String? = null
        var keyRange: KeyRange? = null
        var targetOnDeviceServices: List<TargetOnDeviceService>? = null

        @PublishedApi
        internal fun build(): S3Resource = S3Resource(this)

        internal fun correctErrors(): Builder = this
    }
}
