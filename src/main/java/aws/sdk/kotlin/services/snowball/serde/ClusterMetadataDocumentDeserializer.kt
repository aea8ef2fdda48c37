/*
 * Reads a cluster metadata object into a ClusterMetadata, including its nested objects. Scalar
 * keys are read inline, and enums go through their fromValue functions. The four struct-typed keys
 * are handed to other document deserializers that read from the same deserializer. Each nested
 * call consumes its whole object, so the loop resumes at the next key of this one.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The caller must have the deserializer positioned at the cluster object; this function reads the
 * whole object.
 */
internal fun deserializeClusterMetadataDocument(deserializer: Deserializer): ClusterMetadata {
    val builder = ClusterMetadata.Builder()
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val CLUSTERSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ClusterState"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FORWARDINGADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ForwardingAddressId"))
    val JOBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobType"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyARN"))
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val ONDEVICESERVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDeviceServiceConfiguration"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resources"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleARN"))
    val SHIPPINGOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ShippingOption"))
    val SNOWBALLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballType"))
    val TAXDOCUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TaxDocuments"))
    // Each field call gives its descriptor an index in order of addition, and findNextFieldIndex
    // answers with those indices. That is how the when branches below match keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
        field(CLUSTERID_DESCRIPTOR)
        field(CLUSTERSTATE_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FORWARDINGADDRESSID_DESCRIPTOR)
        field(JOBTYPE_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(NOTIFICATION_DESCRIPTOR)
        field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SHIPPINGOPTION_DESCRIPTOR)
        field(SNOWBALLTYPE_DESCRIPTOR)
        field(TAXDOCUMENTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ADDRESSID_DESCRIPTOR.index -> builder.addressId = deserializeString()
                CLUSTERID_DESCRIPTOR.index -> builder.clusterId = deserializeString()
                CLUSTERSTATE_DESCRIPTOR.index -> builder.clusterState = ClusterState.fromValue(deserializeString())
                // CreationDate is expected as epoch seconds.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                FORWARDINGADDRESSID_DESCRIPTOR.index -> builder.forwardingAddressId = deserializeString()
                // JobType, ShippingOption and SnowballType follow the same pattern: read a string,
                // then map it with the enum's fromValue.
                JOBTYPE_DESCRIPTOR.index -> builder.jobType = JobType.fromValue(deserializeString())
                // The JSON key is KmsKeyARN while the property is kmsKeyArn; only the descriptor
                // ties them together.
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // Nested objects are read by passing the same deserializer, not the struct scope,
                // so the nested function runs its own struct loop on it.
                NOTIFICATION_DESCRIPTOR.index -> builder.notification = deserializeNotificationDocument(deserializer)
                ONDEVICESERVICECONFIGURATION_DESCRIPTOR.index -> builder.onDeviceServiceConfiguration = deserializeOnDeviceServiceConfigurationDocument(deserializer)
                RESOURCES_DESCRIPTOR.index -> builder.resources = deserializeJobResourceDocument(deserializer)
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                SHIPPINGOPTION_DESCRIPTOR.index -> builder.shippingOption = ShippingOption.fromValue(deserializeString())
                SNOWBALLTYPE_DESCRIPTOR.index -> builder.snowballType = SnowballType.fromValue(deserializeString())
                TAXDOCUMENTS_DESCRIPTOR.index -> builder.taxDocuments = deserializeTaxDocumentsDocument(deserializer)
                // A null index means the object has ended.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the JSON stay unset on the builder when correctErrors and build run.
    builder.correctErrors()
    return builder.build()
}
