/*
 * Exception that forwards its message to SnowballException. It also keeps a nullable resource type
 * string, read from the builder at construction.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class InvalidResourceException private constructor(builder: Builder) : SnowballException(builder.message) {
    val resourceType: String? = builder.resourceType

    @SdkDsl
    class Builder {
        var message: String? = null
        var resourceType: String? = null

        @PublishedApi
        internal fun build(): InvalidResourceException = InvalidResourceException(this)

        internal fun correctErrors(): Builder = this
    }
}
