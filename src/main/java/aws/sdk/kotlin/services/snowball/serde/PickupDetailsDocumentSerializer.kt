/*
 * Writes a PickupDetails as a JSON object using the same seven key names the deserializer reads.
 * Every property is optional, and a null property is skipped rather than written as a JSON null.
 * An input with only name and email set therefore produces exactly two keys.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.PickupDetails
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializePickupDetailsDocument(serializer: Serializer, input: PickupDetails) {
    val DEVICEPICKUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DevicePickupId"))
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Email"))
    val IDENTIFICATIONEXPIRATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("IdentificationExpirationDate"))
    val IDENTIFICATIONISSUINGORG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentificationIssuingOrg"))
    val IDENTIFICATIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentificationNumber"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PHONENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PhoneNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEPICKUPID_DESCRIPTOR)
        field(EMAIL_DESCRIPTOR)
        field(IDENTIFICATIONEXPIRATIONDATE_DESCRIPTOR)
        field(IDENTIFICATIONISSUINGORG_DESCRIPTOR)
        field(IDENTIFICATIONNUMBER_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PHONENUMBER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Output key order follows these calls, starting with Name, and differs from the order of
        // the descriptors above; readers that match keys by name are unaffected.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.phoneNumber?.let { field(PHONENUMBER_DESCRIPTOR, it) }
        input.email?.let { field(EMAIL_DESCRIPTOR, it) }
        input.identificationNumber?.let { field(IDENTIFICATIONNUMBER_DESCRIPTOR, it) }
        // Written in epoch seconds, the same format deserializePickupDetailsDocument expects;
        // changing only one side would break round trips.
        input.identificationExpirationDate?.let { field(IDENTIFICATIONEXPIRATIONDATE_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.identificationIssuingOrg?.let { field(IDENTIFICATIONISSUINGORG_DESCRIPTOR, it) }
        input.devicePickupId?.let { field(DEVICEPICKUPID_DESCRIPTOR, it) }
    }
}
