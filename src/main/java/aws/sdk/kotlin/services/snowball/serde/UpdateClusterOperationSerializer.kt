/*
 * Builds the HTTP request for UpdateCluster: a POST to the root path whose JSON body comes from
 * serializeUpdateClusterOperationBody. The body function declares one field descriptor per request
 * member and registers them in an object descriptor. It then writes only non-null members, handing
 * the nested Notification, OnDeviceServiceConfiguration and JobResource structures to their own
 * document serializers. Content-Type is added only when the request has no such header yet.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.UpdateClusterRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class UpdateClusterOperationSerializer : HttpSerializer.NonStreaming<UpdateClusterRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateClusterRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every serializer in this document targets "/" with POST, so the path alone does not tell
        // the operations apart; the body carries the members.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeUpdateClusterOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves a Content-Type that is already present untouched; even an empty
        // request serializes to "{}" (SerdeRulesTest expects this), so the body here is not empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUpdateClusterOperationBody(context: ExecutionContext, input: UpdateClusterRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call; the JSON names are the wire member names, so the
    // property roleArn is written as "RoleARN" and the ID fields keep their "Id" spelling.
    val ADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AddressId"))
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val FORWARDINGADDRESSID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ForwardingAddressId"))
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val ONDEVICESERVICECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnDeviceServiceConfiguration"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resources"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleARN"))
    val SHIPPINGOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ShippingOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESSID_DESCRIPTOR)
        field(CLUSTERID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(FORWARDINGADDRESSID_DESCRIPTOR)
        field(NOTIFICATION_DESCRIPTOR)
        field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(SHIPPINGOPTION_DESCRIPTOR)
    }
    // Each member is written only when non-null, so an unset property is absent from the JSON
    // instead of being sent as null; a request with only clusterId = "c" yields {"ClusterId":"c"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.addressId?.let { field(ADDRESSID_DESCRIPTOR, it) }
        input.clusterId?.let { field(CLUSTERID_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.forwardingAddressId?.let { field(FORWARDINGADDRESSID_DESCRIPTOR, it) }
        // Struct members pass a serializer function for the nested object, so a change to
        // Notification's wire shape belongs in serializeNotificationDocument, not here.
        input.notification?.let { field(NOTIFICATION_DESCRIPTOR, it, ::serializeNotificationDocument) }
        input.onDeviceServiceConfiguration?.let { field(ONDEVICESERVICECONFIGURATION_DESCRIPTOR, it, ::serializeOnDeviceServiceConfigurationDocument) }
        input.resources?.let { field(RESOURCES_DESCRIPTOR, it, ::serializeJobResourceDocument) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // The enum is written as its value string, not its Kotlin name.
        input.shippingOption?.let { field(SHIPPINGOPTION_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
