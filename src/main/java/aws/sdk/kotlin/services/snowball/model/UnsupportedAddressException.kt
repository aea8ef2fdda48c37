/*
 * Exception carrying only a message, handed to SnowballException at construction. build is
 * internal, so only this module creates it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class UnsupportedAddressException private constructor(builder: Builder) : SnowballException(builder.message) {
    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): UnsupportedAddressException = UnsupportedAddressException(this)

        internal fun correctErrors(): Builder = this
    }
}
