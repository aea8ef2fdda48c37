/*
 * Carries a nullable list of JobListEntry items and a nullable nextToken. An empty list and a null
 * list stay distinct.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListJobsResponse private constructor(builder: Builder) {
    val jobListEntries: List<JobListEntry>? = builder.jobListEntries
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var jobListEntries: List<JobListEntry>? = null
        var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListJobsResponse = ListJobsResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
