/*
 * Request for service versions, with optional filter fields and paging. The companion invoke
 * applies a configuration block to a fresh Builder and builds from it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListServiceVersionsRequest private constructor(builder: Builder) {
    val serviceName: ServiceName? = builder.serviceName
    val dependentServices: List<DependentService>? = builder.dependentServices
    /**
     * Nullable, so an unset limit stays null rather than defaulting to zero, unlike non-null Int
     * fields such as storageLimit.
     */
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListServiceVersionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var serviceName: ServiceName? = null
        var dependentServices: List<DependentService>? = null
        var maxResults: Int? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListServiceVersionsRequest = ListServiceVersionsRequest(this)

        internal fun correctErrors(): Builder = this
    }
}
