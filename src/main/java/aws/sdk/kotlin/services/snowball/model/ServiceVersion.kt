/*
 * Wraps a single nullable version string, built through the companion invoke. equals is not
 * overridden, so instances compare by identity.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ServiceVersion private constructor(builder: Builder) {
    val version: String? = builder.version

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ServiceVersion = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var version: String? = null

        @PublishedApi
        internal fun build(): ServiceVersion = ServiceVersion(this)

        internal fun correctErrors(): Builder = this
    }
}
