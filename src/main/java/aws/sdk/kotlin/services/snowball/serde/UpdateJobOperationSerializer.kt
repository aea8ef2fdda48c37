/*
 * Turns an UpdateJobRequest into an HTTP POST request whose body is a JSON object. The serializer
 * class sets the method, path and header, and gets the body bytes from the body function. That
 * function declares one field descriptor per request property and registers them all in an object
 * descriptor. It then writes only the properties that are non-null. Nested structures are handed
 * to their own document serializers, and enums are written as their string value.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.UpdateJobRequest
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
 * The descriptors are rebuilt on every call. Each JsonSerialName sets the exact JSON key that is
 * written, so changing one changes the wire format the service receives.
 */
internal fun serializeUpdateJobOperationBody(context: ExecutionContext, input: UpdateJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FORWARDINGADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ForwardingAddressId"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val ONDEVICESERVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDeviceServiceConfiguration"))
    val PICKUPDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PickupDetails"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resources"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleARN"))
    val SHIPPINGOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ShippingOption"))
    val SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SnowballCapacityPreference"))
    // The object descriptor lists every field descriptor used by field() below, and
    // serializeStruct writes all of those fields inside a single JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FORWARDINGADDRESSID_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(NOTIFICATION_DESCRIPTOR)
        field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR)
        field(PICKUPDETAILS_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SHIPPINGOPTION_DESCRIPTOR)
        field(SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A property is written only when it is non-null, so an unset property is left out of the
        // JSON rather than sent as null. For example, a request with only jobId set yields an
        // object holding just the JobId key.
        input.addressId?.let { field(ADDRESSID_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.forwardingAddressId?.let { field(FORWARDINGADDRESSID_DESCRIPTOR, it) }
        input.jobId?.let { field(JOBID_DESCRIPTOR, it) }
        // Struct-kind fields pass a function reference, and that function writes the nested value
        // as its own JSON object under this key.
        input.notification?.let { field(NOTIFICATION_DESCRIPTOR, it, ::serializeNotificationDocument) }
        input.onDeviceServiceConfiguration?.let { field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR, it, ::serializeOnDeviceServiceConfigurationDocument) }
        input.pickupDetails?.let { field(PICKUPDETAILS_DESCRIPTOR, it, ::serializePickupDetailsDocument) }
        input.resources?.let { field(RESOURCES_DESCRIPTOR, it, ::serializeJobResourceDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // Enums are written through their value string, which matches the Enum serial kind
        // declared on the descriptor.
        input.shippingOption?.let { field(SHIPPINGOPTION_DESCRIPTOR, it.value) }
        input.snowballCapacityPreference?.let { field(SNOWBALLCAPACITYPREFERENCE_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}

class UpdateJobOperationSerializer : HttpSerializer.NonStreaming<UpdateJobRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at the root, so no part of the input goes into the URL; all of it
            // travels in the body.
            path.encoded = "/"
        }
        val payload = serializeUpdateJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a body that is not Empty. setMissing keeps any
        // Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
