/*
 * Holds a nullable begin marker and end marker, with value equality over the pair. No check
 * compares the two, so a begin marker that sorts after the end marker, or two null markers, is
 * stored as given.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class KeyRange private constructor(builder: Builder) {
    val beginMarker: String? = builder.beginMarker
    val endMarker: String? = builder.endMarker

    companion object {
        operator fun invoke(block: Builder.() -> Unit): KeyRange = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is KeyRange && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(beginMarker, endMarker)

    @SdkDsl
    class Builder {
        var beginMarker: String? = null
        var endMarker: String? = null

        @PublishedApi
        internal fun build(): KeyRange = KeyRange(this)

        internal fun correctErrors(): Builder = this
    }
}
