/*
 * Holds a job's metadata and a nullable list of further JobMetadata. There is no companion factory
 * and build() is internal, so only code in this module can create one.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DescribeJobResponse private constructor(builder: Builder) {
    val jobMetadata: JobMetadata? = builder.jobMetadata
    val subJobMetadata: List<JobMetadata>? = builder.subJobMetadata

    @SdkDsl
    class Builder {
        var jobMetadata: JobMetadata? = null
        var subJobMetadata: List<JobMetadata>? = null

        @PublishedApi
        internal fun build(): DescribeJobResponse = DescribeJobResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
