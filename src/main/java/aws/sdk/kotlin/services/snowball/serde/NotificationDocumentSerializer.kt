/*
 * Writes a Notification as a struct using the same four JSON names that the matching deserializer
 * reads. Nullable fields are written only when set. The job-state list becomes an array of each
 * state's string value, and NotifyAll is left out whenever it is false.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Notification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeNotificationDocument(serializer: Serializer, input: Notification) {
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
    // Output order follows these if blocks, not the order in which the descriptors were registered
    // in OBJ_DESCRIPTOR.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.snsTopicArn != null) {
            field(SNSTOPICARN_DESCRIPTOR, input.snsTopicArn)
        }
        if (input.jobStatesToNotify != null) {
            listField(JOBSTATESTONOTIFY_DESCRIPTOR) {
                for (el0 in input.jobStatesToNotify) {
                    // Each state is written as its value string, the same form that the
                    // deserializer passes to JobState.fromValue when reading it back.
                    serializeString(el0.value)
                }
            }
        }
        // Because of this check, a false NotifyAll never appears in the output.
        if (input.notifyAll != false) {
            field(NOTIFYALL_DESCRIPTOR, input.notifyAll)
        }
        if (input.devicePickupSnsTopicArn != null) {
            field(DEVICEPICKUPSNSTOPICARN_DESCRIPTOR, input.devicePickupSnsTopicArn)
        }
    }
}
