package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.UpdateJobShipmentStateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateJobShipmentStateOperationDeserializer : HttpDeserializer.NonStreaming<UpdateJobShipmentStateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateJobShipmentStateResponse {
        val response = call.response

        // Any non-success status ends here, because the error helper returns Nothing and always
        // throws.
        if (!response.status.isSuccess()) {
            throwUpdateJobShipmentStateError(context, call, payload)
        }

        // The success body is never read; the response is built empty.
        val builder = UpdateJobShipmentStateResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
