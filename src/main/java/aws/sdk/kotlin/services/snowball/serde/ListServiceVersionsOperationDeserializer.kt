package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.ListServiceVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListServiceVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceVersionsResponse> {
    /**
     * Non-success statuses never return; the error path always throws.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceVersionsResponse = if (!call.response.status.isSuccess()) {
        throwListServiceVersionsError(context, call, payload)
    } else { val builder = ListServiceVersionsResponse.Builder()
    // A null payload skips body parsing, leaving every builder field unset.
    if (payload != null) {
        deserializeListServiceVersionsOperationBody(builder, payload)
        
    }
        // correctErrors runs before build so the response can still be built when required members
        // are absent.
        builder.correctErrors()
    builder.build()
}
}
