/*
 * Reads a Notification from a structured document. It builds four JSON-named field descriptors,
 * registers them in one object descriptor, and walks the struct field by field into a
 * Notification.Builder. Each recognized field sets one builder property and every other field is
 * skipped. The builder then goes through correctErrors() before build().
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.JobState
import aws.sdk.kotlin.services.snowball.model.Notification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNotificationDocument(deserializer: Deserializer): Notification {
    val builder = Notification.Builder()
    // The when branches below match on each descriptor's index, so a field is recognized only if
    // its descriptor is registered in OBJ_DESCRIPTOR.
    val DEVICEPICKUPSNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DevicePickupSnsTopicARN"))
    val JOBSTATESTONOTIFY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JobStatesToNotify"))
    val NOTIFYALL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("NotifyAll"))
    val SNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SnsTopicARN"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEPICKUPSNSTOPICARN_DESCRIPTOR)
        field(JOBSTATESTONOTIFY_DESCRIPTOR)
        field(NOTIFYALL_DESCRIPTOR)
        field(SNSTOPICARN_DESCRIPTOR)
        
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the struct has no more fields, which ends this
        // labeled loop. Any index without its own branch has its value skipped, so reading goes on
        // with the next field.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DEVICEPICKUPSNSTOPICARN_DESCRIPTOR.index -> builder.devicePickupSnsTopicArn = deserializeString()
                // The list is built fresh each time the key is seen, so if JobStatesToNotify
                // appears twice, the later list replaces the earlier one.
                JOBSTATESTONOTIFY_DESCRIPTOR.index -> builder.jobStatesToNotify = deserializer.deserializeList(JOBSTATESTONOTIFY_DESCRIPTOR) {
                    val col0 = mutableListOf<JobState>()
                    while (hasNextElement()) {
                        // null elements are consumed but not kept
                        val el0 = if (nextHasValue()) {
                            // Each non-null element is read as a string and mapped through
                            // JobState.fromValue.
                            JobState.fromValue(deserializeString())
                        } else {
                            deserializeNull(); continue
                        }
                        col0.add(el0)
                    }
                    col0
                }
                NOTIFYALL_DESCRIPTOR.index -> builder.notifyAll = deserializeBoolean()
                SNSTOPICARN_DESCRIPTOR.index -> builder.snsTopicArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Properties that never appeared in the input keep whatever the builder holds before
    // correctErrors() and build() run.
    return builder.correctErrors().build()
}
