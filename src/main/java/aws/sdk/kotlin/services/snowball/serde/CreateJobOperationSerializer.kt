/*
 * Turns a CreateJobRequest into an HTTP POST request whose body is a JSON object. On each call,
 * the top-level function builds field descriptors and an object descriptor. It then writes every
 * non-null request property into one JSON struct. Nested structures go to their own document
 * serializers, and enums are written as their value strings. The serializer class sets the method
 * and root path, calls the body function, wraps the bytes and adds a JSON content type unless one
 * is already set.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.CreateJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Returns the finished JSON object as bytes; the context parameter is accepted but not read here.
 */
internal fun serializeCreateJobOperationBody(context: ExecutionContext, input: CreateJobRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    
    // Each descriptor pairs a serial kind with the exact JSON key written for it, so changing a
    // JsonSerialName string changes the wire key. Struct kinds are later paired with a nested
    // serializer function, and Enum kinds are written as plain strings.
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DEVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeviceConfiguration"))
    val FORWARDINGADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ForwardingAddressId"))
    val IMPACTLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ImpactLevel"))
    val JOBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("JobType"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyARN"))
    val LONGTERMPRICINGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LongTermPricingId"))
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val ONDEVICESERVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDeviceServiceConfiguration"))
    val PICKUPDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PickupDetails"))
    val REMOTEMANAGEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RemoteManagement"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resources"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleARN"))
    val SHIPPINGOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ShippingOption"))
    val SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballCapacityPreference"))
    val SNOWBALLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballType"))
    val TAXDOCUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TaxDocuments"))

    // Groups all nineteen field descriptors into the object descriptor used to open the struct; a
    // field listed here appears in output only if the block below writes it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
        field(CLUSTERID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DEVICECONFIGURATION_DESCRIPTOR)
        field(FORWARDINGADDRESSID_DESCRIPTOR)
        field(IMPACTLEVEL_DESCRIPTOR)
        field(JOBTYPE_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LONGTERMPRICINGID_DESCRIPTOR)
        field(NOTIFICATION_DESCRIPTOR)
        field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR)
        field(PICKUPDETAILS_DESCRIPTOR)
        field(REMOTEMANAGEMENT_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SHIPPINGOPTION_DESCRIPTOR)
        field(SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR)
        field(SNOWBALLTYPE_DESCRIPTOR)
        field(TAXDOCUMENTS_DESCRIPTOR)
    }

    // Each property is checked with ?.let, so null properties are left out entirely instead of
    // written as JSON null. A request with every property null therefore yields an object with no
    // keys. Keys are emitted in the order of these calls.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.addressId?.let { field(ADDRESSID_DESCRIPTOR, it) }
        input.clusterId?.let { field(CLUSTERID_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Nested structures are written by passing a function reference that serializes the inner
        // object's own fields inside this key.
        input.deviceConfiguration?.let { field(DEVICECONFIGURATION_DESCRIPTOR, it, ::serializeDeviceConfigurationDocument) }
        input.forwardingAddressId?.let { field(FORWARDINGADDRESSID_DESCRIPTOR, it) }
        // Enum properties are written through their value string rather than the Kotlin enum name.
        input.impactLevel?.let { field(IMPACTLEVEL_DESCRIPTOR, it.value) }
        input.jobType?.let { field(JOBTYPE_DESCRIPTOR, it.value) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
        input.longTermPricingId?.let { field(LONGTERMPRICINGID_DESCRIPTOR, it) }
        input.notification?.let { field(NOTIFICATION_DESCRIPTOR, it, ::serializeNotificationDocument) }
        input.onDeviceServiceConfiguration?.let { field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR, it, ::serializeOnDeviceServiceConfigurationDocument) }
        input.pickupDetails?.let { field(PICKUPDETAILS_DESCRIPTOR, it, ::serializePickupDetailsDocument) }
        input.remoteManagement?.let { field(REMOTEMANAGEMENT_DESCRIPTOR, it.value) }
        input.resources?.let { field(RESOURCES_DESCRIPTOR, it, ::serializeJobResourceDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        input.shippingOption?.let { field(SHIPPINGOPTION_DESCRIPTOR, it.value) }
        input.snowballCapacityPreference?.let { field(SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR, it.value) }
        input.snowballType?.let { field(SNOWBALLTYPE_DESCRIPTOR, it.value) }
        input.taxDocuments?.let { field(TAXDOCUMENTS_DESCRIPTOR, it, ::serializeTaxDocumentsDocument) }
    }
    // Called after serializeStruct returns, so the object is already closed when its bytes are
    // taken.
    return serializer.toByteArray()
}

/**
 * Non-streaming serializer: the whole body is built in memory before the request is returned.
 */
class CreateJobOperationSerializer : HttpSerializer.NonStreaming<CreateJobRequest> {
    override fun serialize(context: ExecutionContext, input: CreateJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always the root; no part of the input is placed in the URL or query.
            path.encoded = "/"
        }
        val payload = serializeCreateJobOperationBody(context, input)
        // The payload bytes from the body function become the request body unchanged.
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only when the body is not the Empty variant, and setMissing keeps
        // any Content-Type value already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        // Returns the builder unsent, so later stages can still add headers or change the request.
        return builder
    }
}
