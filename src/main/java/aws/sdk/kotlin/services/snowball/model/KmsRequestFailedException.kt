/*
 * Exception holding only the message its builder supplies to the SnowballException constructor.
 * build() is internal to this module.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class KmsRequestFailedException private constructor(builder: Builder) : SnowballException(builder.message) {
    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): KmsRequestFailedException = KmsRequestFailedException(this)

        internal fun correctErrors(): Builder = this
    }
}
