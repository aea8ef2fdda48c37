/*
 * Turns the reply of a compatible-images listing into a ListCompatibleImagesResponse, or throws
 * for a non-success status. The deserializer class sends failures to
 * throwListCompatibleImagesError and success bodies to
 * deserializeListCompatibleImagesOperationBody, which fills the builder the class then builds. Two
 * codes, InvalidNextTokenException and Ec2RequestFailedException, are decoded into their own
 * exception types, and all other codes become SnowballException.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListCompatibleImagesOperationDeserializer : HttpDeserializer.NonStreaming<ListCompatibleImagesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListCompatibleImagesResponse {
        // Because the error helper returns Nothing, a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListCompatibleImagesError(context, call, payload)
        val builder = ListCompatibleImagesResponse.Builder()
        // With no payload, the response carries no images and no token.
        if (payload != null) {
            deserializeListCompatibleImagesOperationBody(builder, payload)
        }
        // This runs on the filled builder right before build(), on both the payload and no-payload
        // paths.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListCompatibleImagesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The rebuilt response holds the payload bytes, and the copied call is what the per-code
    // deserializers receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If parsing the error body throws, that failure is wrapped as the cause of a generic
    // SnowballException with null details, so the caller still gets response metadata.
    val errorDetails = try { RestJsonErrorDeserializer.deserialize(call.response.headers, payload) }
    catch (ex: Exception) {
        throw SnowballException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // The codes are compared as exact strings; an unknown code keeps only the message from the
    // parsed details.
    val ex = when (errorDetails.code) {
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "Ec2RequestFailedException" -> Ec2RequestFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SnowballException(errorDetails.message)
    }
    // This runs for every chosen exception, both typed and generic, before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListCompatibleImagesOperationBody(builder: ListCompatibleImagesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPATIBLEIMAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CompatibleImages"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBLEIMAGES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Fields are matched by index in any order, and findNextFieldIndex returning null ends the
    // loop. Unrecognised keys are skipped, so the reply may contain fields this code does not
    // read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                COMPATIBLEIMAGES_DESCRIPTOR.index -> builder.compatibleImages = deserializer.deserializeList(COMPATIBLEIMAGES_DESCRIPTOR) {
                    val col0 = mutableListOf<CompatibleImage>()
                    while (hasNextElement()) {
                        // A null in the array is consumed and left out, so [img, null] produces
                        // one CompatibleImage.
                        if (nextHasValue()) {
                            col0.add(deserializeCompatibleImageDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // This stays unset when the reply has no NextToken key.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
