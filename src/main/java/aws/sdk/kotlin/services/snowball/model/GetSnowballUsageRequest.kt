/*
 * Request with no fields, so the builder block has nothing to set. equals is not overridden, so
 * each built instance is unequal to every other instance.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSnowballUsageRequest private constructor(builder: Builder) {
    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetSnowballUsageRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        @PublishedApi
        internal fun build(): GetSnowballUsageRequest = GetSnowballUsageRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
