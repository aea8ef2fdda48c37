/*
 * Reads one JSON object holding EKSAnywhereVersion and KubernetesVersion strings into an
 * EksOnDeviceServiceConfiguration. Unlike the error parsers, it takes a Deserializer from its
 * caller, so the object can be nested inside a larger document. It returns the built value.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.EksOnDeviceServiceConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEksOnDeviceServiceConfigurationDocument(deserializer: Deserializer): EksOnDeviceServiceConfiguration {
    val builder = EksOnDeviceServiceConfiguration.Builder()
    val EKSANYWHEREVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EKSAnywhereVersion"))
    val KUBERNETESVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KubernetesVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EKSANYWHEREVERSION_DESCRIPTOR)
        field(KUBERNETESVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null at the end of the object, which stops the loop.
            // Unknown keys go to skipValue, so reading stays aligned for the next key.
            when (findNextFieldIndex()) {
                EKSANYWHEREVERSION_DESCRIPTOR.index -> builder.eksAnywhereVersion = deserializeString()
                KUBERNETESVERSION_DESCRIPTOR.index -> builder.kubernetesVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
