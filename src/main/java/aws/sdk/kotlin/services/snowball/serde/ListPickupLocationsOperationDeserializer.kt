package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ListPickupLocationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListPickupLocationsOperationDeserializer : HttpDeserializer.NonStreaming<ListPickupLocationsResponse> {
    /**
     * Non-success statuses never return; the error path always throws.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPickupLocationsResponse = if (!call.response.status.isSuccess()) {
        throwListPickupLocationsError(context, call, payload)
    } else { val builder = ListPickupLocationsResponse.Builder()
    // A null payload skips body parsing, leaving every builder field unset.
    if (payload != null) {
        deserializeListPickupLocationsOperationBody(builder, payload)
        
    }
        // correctErrors runs before build so the response can still be built when required members
        // are absent.
        builder.correctErrors()
    builder.build()
}
}
