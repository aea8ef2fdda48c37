/*
 * Pairs two nullable AMI id strings and gives the pair value equality. equals and hashCode both
 * come from the same two-element list, so they agree.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class Ec2AmiResource private constructor(builder: Builder) {
    val amiId: String? = builder.amiId
    val snowballAmiId: String? = builder.snowballAmiId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Ec2AmiResource = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is Ec2AmiResource && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /**
     * Each call builds a new list. Two instances with both ids null are equal, because list
     * equality treats null elements as equal.
     */
    private fun fields() = listOf(amiId, snowballAmiId)

    @SdkDsl
    class Builder {
        var amiId: String? = null
        var snowballAmiId: String? = null

        @PublishedApi
        internal fun build(): Ec2AmiResource = Ec2AmiResource(this)

        internal fun correctErrors(): Builder = this
    }
}
