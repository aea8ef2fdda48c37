/*
 * Response of createJob carrying the new job id; the example feeds it to DescribeJobRequest to
 * read the job back.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateJobResponse private constructor(builder: Builder) {
    val jobId: String? = builder.jobId

    @SdkDsl
    class Builder {
        var jobId: String? = null

        @PublishedApi
        internal fun build(): CreateJobResponse = CreateJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
