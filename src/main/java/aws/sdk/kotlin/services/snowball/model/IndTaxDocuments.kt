package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class IndTaxDocuments private constructor(builder: Builder) {
    val gstin: String? = builder.gstin

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): IndTaxDocuments = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var gstin: String? = null

        @PublishedApi
        internal fun build(): IndTaxDocuments = IndTaxDocuments(this)

        internal fun correctErrors(): Builder = this
    }
}
