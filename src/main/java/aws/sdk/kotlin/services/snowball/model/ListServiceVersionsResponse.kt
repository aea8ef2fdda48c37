/*
 * Result of a service-versions listing. It holds the versions, serviceName and dependentServices
 * of the same types the request uses, plus a nextToken for paging. Each property reads its builder
 * field once, at construction.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListServiceVersionsResponse private constructor(builder: Builder) {
    val serviceVersions: List<ServiceVersion>? = builder.serviceVersions
    val serviceName: ServiceName? = builder.serviceName
    val dependentServices: List<DependentService>? = builder.dependentServices
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var serviceVersions: List<ServiceVersion>? = null
        var serviceName: ServiceName? = null
        var dependentServices: List<DependentService>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListServiceVersionsResponse = ListServiceVersionsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
