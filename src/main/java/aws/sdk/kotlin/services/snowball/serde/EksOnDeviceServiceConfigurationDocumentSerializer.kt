/*
 * Writes an EksOnDeviceServiceConfiguration as a JSON object with the string members
 * EKSAnywhereVersion and KubernetesVersion, declaring one descriptor per member and then emitting
 * only the members that are set.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.EksOnDeviceServiceConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeEksOnDeviceServiceConfigurationDocument(serializer: Serializer, input: EksOnDeviceServiceConfiguration) {
    val EKSANYWHEREVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EKSAnywhereVersion"))
    val KUBERNETESVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KubernetesVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EKSANYWHEREVERSION_DESCRIPTOR)
        field(KUBERNETESVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the object rather than written as JSON null, so a
        // configuration with neither version set serializes as an empty object.
        input.kubernetesVersion?.let { field(KUBERNETESVERSION_DESCRIPTOR, it) }
        input.eksAnywhereVersion?.let { field(EKSANYWHEREVERSION_DESCRIPTOR, it) }
    }
}
