/*
 * Groups three nullable URI strings for a job's completion report, success log and failure log.
 * equals is not overridden, so two JobLogs with the same URIs are still unequal.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class JobLogs private constructor(builder: Builder) {
    val jobCompletionReportUri: String? = builder.jobCompletionReportUri
    val jobSuccessLogUri: String? = builder.jobSuccessLogUri
    val jobFailureLogUri: String? = builder.jobFailureLogUri

    companion object {
        operator fun invoke(block: Builder.() -> Unit): JobLogs = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var jobCompletionReportUri: String? = null
        var jobSuccessLogUri: String? = null
        var jobFailureLogUri: String? = null

        @PublishedApi
        internal fun build(): JobLogs = JobLogs(this)

        internal fun correctErrors(): Builder = this
    }
}
