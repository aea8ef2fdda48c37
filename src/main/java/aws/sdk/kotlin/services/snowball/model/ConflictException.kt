/*
 * Exception that adds conflictResource to the message it passes up to SnowballException; only its
 * internal Builder.build creates it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ConflictException private constructor(builder: Builder) : SnowballException(builder.message) {
    /**
     * Nullable; left unset in the builder it stays null.
     */
    val conflictResource: String? = builder.conflictResource

    @SdkDsl
    class Builder {
        var message: String? = null
        var conflictResource: String? = null

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder = this
    }
}
