/*
 * Reads one JSON object describing a job into a JobListEntry. It uses a Deserializer passed in by
 * the caller, so the object can be one element of a larger document. Seven keys are recognised:
 * strings, a boolean, an epoch-seconds timestamp and three enums. Each matched key sets one
 * builder field, and correctErrors and build run after the object ends.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeJobListEntryDocument(deserializer: Deserializer): JobListEntry {
    val builder = JobListEntry.Builder()
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ISMASTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsMaster"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val JOBSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobState"))
    val JOBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobType"))
    val SNOWBALLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ISMASTER_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(JOBSTATE_DESCRIPTOR)
        field(JOBTYPE_DESCRIPTOR)
        field(SNOWBALLTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // CreationDate is read as a number of seconds since the Unix epoch, so a value of
                // 90 becomes the instant 90 seconds after it.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ISMASTER_DESCRIPTOR.index -> builder.isMaster = deserializeBoolean()
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                // The three enum keys are read as plain strings and converted with each enum
                // type's fromValue.
                JOBSTATE_DESCRIPTOR.index -> builder.jobState = JobState.fromValue(deserializeString())
                JOBTYPE_DESCRIPTOR.index -> builder.jobType = JobType.fromValue(deserializeString())
                SNOWBALLTYPE_DESCRIPTOR.index -> builder.snowballType = SnowballType.fromValue(deserializeString())
                // null marks the end of the object. Keys outside the descriptor are skipped, and a
                // key seen twice keeps its last value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
