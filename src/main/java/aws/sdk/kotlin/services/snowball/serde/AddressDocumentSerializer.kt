/*
 * Writes an Address as a JSON object through the caller's Serializer, emitting only the properties
 * that are set. Fifteen field descriptors name the JSON keys and are gathered into one object
 * descriptor. serializeStruct then opens the object, and the block writes each present property
 * against its descriptor. The function writes into a serializer it does not own, so it can be
 * called while the caller is partway through a larger document.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.Address
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeAddressDocument(serializer: Serializer, input: Address) {
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val CITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("City"))
    val COMPANY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Company"))
    val COUNTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    val ISRESTRICTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsRestricted"))
    val LANDMARK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Landmark"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PHONENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PhoneNumber"))
    val POSTALCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PostalCode"))
    val PREFECTUREORDISTRICT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrefectureOrDistrict"))
    val STATEORPROVINCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateOrProvince"))
    val STREET1_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Street1"))
    val STREET2_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Street2"))
    val STREET3_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Street3"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    // The object descriptor only declares the possible keys. The writes in the block below decide
    // which keys appear and in what order, and that order is not the alphabetical one used here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
        field(CITY_DESCRIPTOR)
        field(COMPANY_DESCRIPTOR)
        field(COUNTRY_DESCRIPTOR)
        field(ISRESTRICTED_DESCRIPTOR)
        field(LANDMARK_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PHONENUMBER_DESCRIPTOR)
        field(POSTALCODE_DESCRIPTOR)
        field(PREFECTUREORDISTRICT_DESCRIPTOR)
        field(STATEORPROVINCE_DESCRIPTOR)
        field(STREET1_DESCRIPTOR)
        field(STREET2_DESCRIPTOR)
        field(STREET3_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each optional property goes through ?.let, so a null property leaves its key out of the
        // object instead of writing a JSON null.
        input.addressId?.let { field(ADDRESSID_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.company?.let { field(COMPANY_DESCRIPTOR, it) }
        input.street1?.let { field(STREET1_DESCRIPTOR, it) }
        input.street2?.let { field(STREET2_DESCRIPTOR, it) }
        input.street3?.let { field(STREET3_DESCRIPTOR, it) }
        input.city?.let { field(CITY_DESCRIPTOR, it) }
        input.stateOrProvince?.let { field(STATEORPROVINCE_DESCRIPTOR, it) }
        input.prefectureOrDistrict?.let { field(PREFECTUREORDISTRICT_DESCRIPTOR, it) }
        input.landmark?.let { field(LANDMARK_DESCRIPTOR, it) }
        input.country?.let { field(COUNTRY_DESCRIPTOR, it) }
        input.postalCode?.let { field(POSTALCODE_DESCRIPTOR, it) }
        input.phoneNumber?.let { field(PHONENUMBER_DESCRIPTOR, it) }
        // isRestricted is written only when it is not false, so an address whose isRestricted is
        // false produces no IsRestricted key at all.
        if (input.isRestricted != false) field(ISRESTRICTED_DESCRIPTOR, input.isRestricted)
        // The enum is written as the string held in its value property.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
}
