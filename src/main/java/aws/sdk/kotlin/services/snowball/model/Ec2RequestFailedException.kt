/*
 * Exception whose only data is the message its builder hands to the SnowballException constructor.
 * Since build() is internal, only this module can create one.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class Ec2RequestFailedException private constructor(builder: Builder) : SnowballException(builder.message) {
    @SdkDsl
    class Builder {
        var message: String? = null

        @PublishedApi
        internal fun build(): Ec2RequestFailedException = Ec2RequestFailedException(this)

        internal fun correctErrors(): Builder = this
    }
}
