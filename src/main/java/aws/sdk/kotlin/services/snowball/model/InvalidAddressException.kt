/*
 * Exception carrying only a message, which its builder passes to the SnowballException
 * constructor. No public factory exists.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class InvalidAddressException private constructor(builder: Builder) : SnowballException(builder.message) {
    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): InvalidAddressException = InvalidAddressException(this)

        internal fun correctErrors(): Builder = this
    }
}
