/*
 * Builds a PickupDetails from a JSON object by looping over its keys and sending each known key to
 * the builder property of the same name. Six of the seven fields are plain strings.
 * IdentificationExpirationDate is read as an epoch-seconds timestamp, the format the serializer in
 * this package writes. Unknown keys are skipped, so extra fields in the input do not stop parsing.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.PickupDetails
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializePickupDetailsDocument(deserializer: Deserializer): PickupDetails {
    val builder = PickupDetails.Builder()
    val DEVICEPICKUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DevicePickupId"))
    val EMAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Email"))
    // This descriptor's kind is Timestamp, which pairs with the deserializeInstant call in the
    // loop below; the two must stay in agreement.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEVICEPICKUPID_DESCRIPTOR.index -> builder.devicePickupId = deserializeString()
                EMAIL_DESCRIPTOR.index -> builder.email = deserializeString()
                // A numeric value such as 1700000000 is taken as whole seconds since the Unix
                // epoch, not as milliseconds.
                IDENTIFICATIONEXPIRATIONDATE_DESCRIPTOR.index -> builder.identificationExpirationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                IDENTIFICATIONISSUINGORG_DESCRIPTOR.index -> builder.identificationIssuingOrg = deserializeString()
                IDENTIFICATIONNUMBER_DESCRIPTOR.index -> builder.identificationNumber = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PHONENUMBER_DESCRIPTOR.index -> builder.phoneNumber = deserializeString()
                // findNextFieldIndex returns null once the end of the object is reached; this is
                // the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
