/*
 * Pairs a service name with its version, both nullable, as one immutable value built through the
 * companion invoke and Builder.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DependentService private constructor(builder: Builder) {
    val serviceName: ServiceName? = builder.serviceName
    /**
     * Nullable independently of serviceName, so a name without a version can be built.
     */
    val serviceVersion: ServiceVersion? = builder.serviceVersion

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DependentService = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var serviceName: ServiceName? = null
        var serviceVersion: ServiceVersion? = null

        @PublishedApi
        internal fun build(): DependentService = DependentService(this)

        internal fun correctErrors(): Builder = this
    }
}
