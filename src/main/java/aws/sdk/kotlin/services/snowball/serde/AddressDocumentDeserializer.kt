/*
 * Reads one Address object from a Deserializer. A field descriptor is declared for each JSON key,
 * and all are registered in an object descriptor. The struct is then walked, and each recognised
 * value is written onto an Address.Builder. Keys may arrive in any order, a repeated key
 * overwrites the earlier value, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAddressDocument(deserializer: Deserializer): Address {
    val builder = Address.Builder()
    // Each JsonSerialName gives the JSON key for one Address property. The when below matches the
    // incoming field against these descriptors through their index.
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val CITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("City"))
    val COMPANY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Company"))
    val COUNTRY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Country"))
    // The only Boolean field, read with deserializeBoolean instead of deserializeString.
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
    // Declared as SerialKind.Enum, but its value is read as a string and converted with
    // AddressType.fromValue below.
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    // Registers every field descriptor so findNextFieldIndex can report which one the next key
    // belongs to.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Labelled so the null branch can leave the while loop from inside the when.
        loop@ while (true) {
            // Matches the index of the next field against each descriptor. An index matching none
            // falls to else, where skipValue discards the value so parsing continues with the
            // following key.
            when (findNextFieldIndex()) {
                ADDRESSID_DESCRIPTOR.index -> builder.addressId = deserializeString()
                CITY_DESCRIPTOR.index -> builder.city = deserializeString()
                COMPANY_DESCRIPTOR.index -> builder.company = deserializeString()
                COUNTRY_DESCRIPTOR.index -> builder.country = deserializeString()
                ISRESTRICTED_DESCRIPTOR.index -> builder.isRestricted = deserializeBoolean()
                LANDMARK_DESCRIPTOR.index -> builder.landmark = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PHONENUMBER_DESCRIPTOR.index -> builder.phoneNumber = deserializeString()
                POSTALCODE_DESCRIPTOR.index -> builder.postalCode = deserializeString()
                PREFECTUREORDISTRICT_DESCRIPTOR.index -> builder.prefectureOrDistrict = deserializeString()
                STATEORPROVINCE_DESCRIPTOR.index -> builder.stateOrProvince = deserializeString()
                STREET1_DESCRIPTOR.index -> builder.street1 = deserializeString()
                STREET2_DESCRIPTOR.index -> builder.street2 = deserializeString()
                STREET3_DESCRIPTOR.index -> builder.street3 = deserializeString()
                // Reads the value as a string and hands it to AddressType.fromValue, which decides
                // the resulting AddressType.
                TYPE_DESCRIPTOR.index -> builder.type = AddressType.fromValue(deserializeString())
                // Null marks the end of the struct's fields and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every field has been read, so it sees the complete builder before build produces
    // the Address.
    builder.correctErrors()
    return builder.build()
}
