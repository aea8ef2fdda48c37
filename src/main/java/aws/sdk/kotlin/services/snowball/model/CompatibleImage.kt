/*
 * Names one machine image by amiId and name, both nullable and copied from the Builder once at
 * construction; the companion invoke applies a block, then builds.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CompatibleImage private constructor(builder: Builder) {
    val amiId: String? = builder.amiId
    val name: String? = builder.name

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CompatibleImage = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var amiId: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): CompatibleImage = CompatibleImage(this)

        internal fun correctErrors(): Builder = this
    }
}
