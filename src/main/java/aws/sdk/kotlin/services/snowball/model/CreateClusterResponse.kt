/*
 * Response of createCluster: the new cluster id and possibly entries for jobs listed with it; both
 * may be null.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateClusterResponse private constructor(builder: Builder) {
    val clusterId: String? = builder.clusterId
    /**
     * Null and empty are distinct here; callers iterate with ?. as the example does for listJobs.
     */
    val jobListEntries: List<JobListEntry>? = builder.jobListEntries

    @SdkDsl
    class Builder {
        var clusterId: String? = null
        var jobListEntries: List<JobListEntry>? = null

        @PublishedApi
        internal fun build(): CreateClusterResponse = CreateClusterResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
