/*
 * Bundles three nullable lists of S3, Lambda and EC2 AMI resources. Instances are compared list by
 * list, using each element type's own equals.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class JobResource private constructor(builder: Builder) {
    val s3Resources: List<S3Resource>? = builder.s3Resources
    val lambdaResources: List<LambdaResource>? = builder.lambdaResources
    val ec2AmiResources: List<Ec2AmiResource>? = builder.ec2AmiResources

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): JobResource = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is JobResource && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /**
     * A null list differs from an empty one, so s3Resources = null and s3Resources = emptyList()
     * give unequal JobResource values.
     */
    private fun fields() = listOf(s3Resources, lambdaResources, ec2AmiResources)

    @SdkDsl
    class Builder {
        var s3Resources: List<S3Resource>? = null
        var lambdaResources: List<LambdaResource>? = null
        var ec2AmiResources: List<Ec2AmiResource>? = null

        @PublishedApi
        internal fun build(): JobResource = JobResource(this)

        internal fun correctErrors(): Builder = this
    }
}
