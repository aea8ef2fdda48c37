/*
 * Wraps one nullable GSTIN string and compares instances by that string alone.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class IndTaxDocuments private constructor(builder: Builder) {
    val gstin: String? = builder.gstin

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): IndTaxDocuments = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is IndTaxDocuments && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(gstin)

    @SdkDsl
    class Builder {
        var gstin: String? = null

        @PublishedApi
        internal fun build(): IndTaxDocuments = IndTaxDocuments(this)

        internal fun correctErrors(): Builder = this
    }
}
