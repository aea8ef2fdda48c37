/*
 * Reads one JSON object from a Deserializer and turns it into a JobMetadata value. Each JSON key
 * is tied to a field descriptor, and every descriptor is registered in one object descriptor. A
 * loop then goes through the object's fields in stream order and fills a JobMetadata.Builder,
 * calling other document deserializers for nested structures. After the loop, correctErrors is
 * called on the builder before the final value is built.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ImpactLevel
import aws.sdk.kotlin.services.snowball.model.JobMetadata
import aws.sdk.kotlin.services.snowball.model.JobState
import aws.sdk.kotlin.services.snowball.model.JobType
import aws.sdk.kotlin.services.snowball.model.RemoteManagement
import aws.sdk.kotlin.services.snowball.model.SnowballCapacity
import aws.sdk.kotlin.services.snowball.model.SnowballType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Keys that are absent from the object leave their builder property untouched. If a key appears
 * more than once, the later value overwrites the earlier one, because every branch below assigns
 * rather than merges.
 */
internal fun deserializeJobMetadataDocument(deserializer: Deserializer): JobMetadata {
    // The builder collects values as the loop finds them, so fields can arrive in any order.
    val builder = JobMetadata.Builder()
    // Each descriptor pairs a serial kind with the exact JSON key that is matched in the stream.
    // That key is case-sensitive, as in "KmsKeyARN" here versus kmsKeyArn on the builder.
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    // Declared as a Timestamp kind and read as epoch seconds at the CREATIONDATE branch, so a JSON
    // number such as 1500000000 becomes an instant.
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    // Struct-kind fields are not read inline: their branches below hand the same deserializer to a
    // dedicated nested document function.
    val DATATRANSFERPROGRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DataTransferProgress"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DEVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeviceConfiguration"))
    val FORWARDINGADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ForwardingAddressId"))
    // Enum-kind fields arrive as JSON strings and are turned into enum values through fromValue in
    // their branches.
    val IMPACTLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ImpactLevel"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val JOBLOGINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("JobLogInfo"))
    val JOBSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobState"))
    val JOBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobType"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyARN"))
    val LONGTERMPRICINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LongTermPricingId"))
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val ONDEVICESERVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDeviceServiceConfiguration"))
    val PICKUPDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PickupDetails"))
    val REMOTEMANAGEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RemoteManagement"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resources"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleARN"))
    val SHIPPINGDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ShippingDetails"))
    val SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballCapacityPreference"))
    val SNOWBALLID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SnowballId"))
    val SNOWBALLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballType"))
    val TAXDOCUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TaxDocuments"))

    // Registering every descriptor here gives each one the index that is compared against
    // findNextFieldIndex in the loop. A descriptor declared above but not added here would never
    // be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
        field(CLUSTERID_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(DATATRANSFERPROGRESS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DEVICECONFIGURATION_DESCRIPTOR)
        field(FORWARDINGADDRESSID_DESCRIPTOR)
        field(IMPACTLEVEL_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(JOBLOGINFO_DESCRIPTOR)
        field(JOBSTATE_DESCRIPTOR)
        field(JOBTYPE_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LONGTERMPRICINGID_DESCRIPTOR)
        field(NOTIFICATION_DESCRIPTOR)
        field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR)
        field(PICKUPDETAILS_DESCRIPTOR)
        field(REMOTEMANAGEMENT_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SHIPPINGDETAILS_DESCRIPTOR)
        field(SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR)
        field(SNOWBALLID_DESCRIPTOR)
        field(SNOWBALLTYPE_DESCRIPTOR)
        field(TAXDOCUMENTS_DESCRIPTOR)
    }

    // All field reads inside this block come from the struct opened for OBJ_DESCRIPTOR.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The labelled loop lets the null branch leave the loop from inside the when.
        loop@while(true) {
            // The next key is resolved to the index of a registered descriptor, or to null once
            // the object has no more fields.
            when(findNextFieldIndex()) {
                ADDRESSID_DESCRIPTOR.index -> builder.addressId = deserializeString()
                CLUSTERID_DESCRIPTOR.index -> builder.clusterId = deserializeString()
                // The format passed here must match the wire form: EPOCH_SECONDS expects a numeric
                // value, not a date string.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Passing the outer deserializer lets the nested function continue from the
                // current position in the same stream and consume the whole sub-object.
                DATATRANSFERPROGRESS_DESCRIPTOR.index -> builder.dataTransferProgress = deserializeDataTransferDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DEVICECONFIGURATION_DESCRIPTOR.index -> builder.deviceConfiguration = deserializeDeviceConfigurationDocument(deserializer)
                FORWARDINGADDRESSID_DESCRIPTOR.index -> builder.forwardingAddressId = deserializeString()
                // Enums are read as plain strings first, then mapped by the enum type's fromValue.
                // The raw text is not stored on the builder.
                IMPACTLEVEL_DESCRIPTOR.index -> builder.impactLevel = ImpactLevel.fromValue(deserializeString())
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                JOBLOGINFO_DESCRIPTOR.index -> builder.jobLogInfo = deserializeJobLogsDocument(deserializer)
                JOBSTATE_DESCRIPTOR.index -> builder.jobState = JobState.fromValue(deserializeString())
                JOBTYPE_DESCRIPTOR.index -> builder.jobType = JobType.fromValue(deserializeString())
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                LONGTERMPRICINGID_DESCRIPTOR.index -> builder.longTermPricingId = deserializeString()
                NOTIFICATION_DESCRIPTOR.index -> builder.notification = deserializeNotificationDocument(deserializer)
                ONDEVICESERVICECONFIGURATION_DESCRIPTOR.index -> builder.onDeviceServiceConfiguration = deserializeOnDeviceServiceConfigurationDocument(deserializer)
                PICKUPDETAILS_DESCRIPTOR.index -> builder.pickupDetails = deserializePickupDetailsDocument(deserializer)
                REMOTEMANAGEMENT_DESCRIPTOR.index -> builder.remoteManagement = RemoteManagement.fromValue(deserializeString())
                RESOURCES_DESCRIPTOR.index -> builder.resources = deserializeJobResourceDocument(deserializer)
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                SHIPPINGDETAILS_DESCRIPTOR.index -> builder.shippingDetails = deserializeShippingDetailsDocument(deserializer)
                SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR.index -> builder.snowballCapacityPreference = SnowballCapacity.fromValue(deserializeString())
                SNOWBALLID_DESCRIPTOR.index -> builder.snowballId = deserializeString()
                SNOWBALLTYPE_DESCRIPTOR.index -> builder.snowballType = SnowballType.fromValue(deserializeString())
                TAXDOCUMENTS_DESCRIPTOR.index -> builder.taxDocuments = deserializeTaxDocumentsDocument(deserializer)
                // A null index means the end of the object, and the loop ends. The else branch
                // skips the value of an unrecognized key, so the stream stays aligned on the next
                // key and parsing does not fail.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the whole object has been consumed, so it acts on the final builder
    // state just before build produces the JobMetadata.
    builder.correctErrors()
    return builder.build()
}
