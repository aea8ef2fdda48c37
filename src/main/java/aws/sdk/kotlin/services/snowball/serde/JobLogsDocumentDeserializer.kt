/*
 * Reads a JSON object of three URI strings into a JobLogs value: the completion report, the
 * failure log and the success log. It works on a Deserializer given by the caller, so the object
 * may be nested inside a larger document. It returns the built value after correctErrors.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.JobLogs
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJobLogsDocument(deserializer: Deserializer): JobLogs {
    val builder = JobLogs.Builder()
    val JOBCOMPLETIONREPORTURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobCompletionReportURI"))
    val JOBFAILURELOGURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobFailureLogURI"))
    val JOBSUCCESSLOGURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobSuccessLogURI"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBCOMPLETIONREPORTURI_DESCRIPTOR)
        field(JOBFAILURELOGURI_DESCRIPTOR)
        field(JOBSUCCESSLOGURI_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each of the three keys sets its own builder field, and an absent key leaves that
            // field unset. Unknown keys are skipped, and null ends the loop.
            when (findNextFieldIndex()) {
                JOBCOMPLETIONREPORTURI_DESCRIPTOR.index -> builder.jobCompletionReportUri = deserializeString()
                JOBFAILURELOGURI_DESCRIPTOR.index -> builder.jobFailureLogUri = deserializeString()
                JOBSUCCESSLOGURI_DESCRIPTOR.index -> builder.jobSuccessLogUri = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
