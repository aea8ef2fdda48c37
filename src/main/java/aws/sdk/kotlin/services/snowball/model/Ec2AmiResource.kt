package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class Ec2AmiResource private constructor(builder: Builder) {
    val amiId: String? = builder.amiId
    val snowballAmiId: String? = builder.snowballAmiId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Ec2AmiResource = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var amiId: String? = null
        var snowballAmiId: String? = null

        @PublishedApi
        internal fun build(): Ec2AmiResource = Ec2AmiResource(this)

        internal fun correctErrors(): Builder = this
    }
}
