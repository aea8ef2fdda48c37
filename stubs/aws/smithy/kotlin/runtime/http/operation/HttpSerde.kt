// Stand-in for the maker's runtime: what an operation's serializer and deserializer implement.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Only NonStreaming variants exist here; smithy-kotlin also defines Streaming ones.
 */
public interface HttpSerializer<in T> {
    public interface NonStreaming<in T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public interface HttpDeserializer<out T> {
    public interface NonStreaming<out T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}
