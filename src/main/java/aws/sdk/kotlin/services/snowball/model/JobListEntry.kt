/*
 * Summarises one job as an id, state, type, device type, creation time, description and master
 * flag, all filled through a builder block.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class JobListEntry private constructor(builder: Builder) {
    val jobId: String? = builder.jobId
    val jobState: JobState? = builder.jobState
    /**
     * Unlike the other fields, this one is not nullable. A builder that never sets it yields
     * false, so an unset flag and an explicit false look the same.
     */
    val isMaster: Boolean = builder.isMaster
    val jobType: JobType? = builder.jobType
    val snowballType: SnowballType? = builder.snowballType
    val creationDate: Instant? = builder.creationDate
    val description: String? = builder.description

    companion object {
        operator fun invoke(block: Builder.() -> Unit): JobListEntry = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobId: String? = null
        var jobState: JobState? = null
        var isMaster: Boolean = false
        var jobType: JobType? = null
        var snowballType: SnowballType? = null
        var creationDate: Instant? = null
        var description: String? = null

        @PublishedApi
        internal fun build(): JobListEntry = JobListEntry(this)

        internal fun correctErrors(): Builder = this
    }
}
