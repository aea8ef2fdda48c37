/*
 * Reads one long-term-pricing entry object from a JSON deserializer that is already positioned on
 * it, and returns the built LongTermPricingListEntry. The callers shown pass in the deserializer
 * they are using to walk an array, so this function consumes exactly one object and leaves the
 * reader at the next element. Strings, a boolean, a list of job IDs, two epoch-seconds timestamps
 * and two enums are copied onto the builder as their keys appear. The builder is then corrected
 * and built.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeLongTermPricingListEntryDocument(deserializer: Deserializer): LongTermPricingListEntry {
    // Properties whose keys are absent from the object stay unset on this builder.
    val builder = LongTermPricingListEntry.Builder()
    val CURRENTACTIVEJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CurrentActiveJob"))
    val ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsLongTermPricingAutoRenew"))
    val JOBIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobIds"))
    val LONGTERMPRICINGENDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LongTermPricingEndDate"))
    val LONGTERMPRICINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LongTermPricingId"))
    val LONGTERMPRICINGSTARTDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LongTermPricingStartDate"))
    val LONGTERMPRICINGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LongTermPricingStatus"))
    val LONGTERMPRICINGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LongTermPricingType"))
    val REPLACEMENTJOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReplacementJob"))
    val SNOWBALLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CURRENTACTIVEJOB_DESCRIPTOR)
        field(ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR)
        field(JOBIDS_DESCRIPTOR)
        field(LONGTERMPRICINGENDDATE_DESCRIPTOR)
        field(LONGTERMPRICINGID_DESCRIPTOR)
        field(LONGTERMPRICINGSTARTDATE_DESCRIPTOR)
        field(LONGTERMPRICINGSTATUS_DESCRIPTOR)
        field(LONGTERMPRICINGTYPE_DESCRIPTOR)
        field(REPLACEMENTJOB_DESCRIPTOR)
        field(SNOWBALLTYPE_DESCRIPTOR)
    }
    // Keys may arrive in any order. A null from findNextFieldIndex ends the object, and unknown
    // keys are skipped, so extra fields in an entry do not fail the parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CURRENTACTIVEJOB_DESCRIPTOR.index -> builder.currentActiveJob = deserializeString()
                ISLONGTERMPRICINGAUTORENEW_DESCRIPTOR.index -> builder.isLongTermPricingAutoRenew = deserializeBoolean()
                // The job ID array is read with the same deserializer, and a null element is
                // consumed and dropped; for example, ["a", null, "b"] gives ["a", "b"].
                JOBIDS_DESCRIPTOR.index -> builder.jobIds = deserializer.deserializeList(JOBIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The timestamp is read as seconds since the epoch, so a value of 1500 becomes an
                // instant 1500 seconds after it. A fractional number keeps its sub-second part.
                LONGTERMPRICINGENDDATE_DESCRIPTOR.index -> builder.longTermPricingEndDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LONGTERMPRICINGID_DESCRIPTOR.index -> builder.longTermPricingId = deserializeString()
                LONGTERMPRICINGSTARTDATE_DESCRIPTOR.index -> builder.longTermPricingStartDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LONGTERMPRICINGSTATUS_DESCRIPTOR.index -> builder.longTermPricingStatus = deserializeString()
                // The wire string is converted with fromValue, and the conversion runs only when
                // this key appears.
                LONGTERMPRICINGTYPE_DESCRIPTOR.index -> builder.longTermPricingType = LongTermPricingType.fromValue(deserializeString())
                REPLACEMENTJOB_DESCRIPTOR.index -> builder.replacementJob = deserializeString()
                SNOWBALLTYPE_DESCRIPTOR.index -> builder.snowballType = SnowballType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop has read the whole object and before build(), so it sees every
    // field the entry set.
    builder.correctErrors()
    return builder.build()
}
