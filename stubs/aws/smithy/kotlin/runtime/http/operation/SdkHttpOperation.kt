// Stand-in for the maker's runtime: one operation call, from serializing the input through
// middleware, endpoint, signing and sending to deserializing the reply.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeResolver
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.SingleAttemptRetryStrategy
import aws.smithy.kotlin.runtime.retries.policy.NoRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlinx.coroutines.withTimeout
import java.net.URI
import kotlin.time.Duration

public object HttpOperationContext {
    public val AttemptTimeout: AttributeKey<Duration> = AttributeKey("aws.smithy.kotlin#AttemptTimeout")
    public val CallTimeout: AttributeKey<Duration> = AttributeKey("aws.smithy.kotlin#CallTimeout")
}

public fun interface Middleware {
    public fun modifyRequest(context: ExecutionContext, request: HttpRequestBuilder)
}

public fun interface EndpointResolver {
    public suspend fun resolve(context: ExecutionContext): Endpoint
}

public class OperationAuthConfig(
    public val authSchemeResolver: AuthSchemeResolver,
    public val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme>,
    public val identityProviderConfig: IdentityProviderConfig,
)

public class OperationMetrics(public val scope: String, public val provider: TelemetryProvider)

/**
 * Nothing reads these settings during roundTrip, so no metrics or spans are recorded as
 * smithy-kotlin would.
 */
public class SdkOperationTelemetry {
    public var provider: TelemetryProvider = TelemetryProvider.None
    public var scope: String = ""
    public var metrics: OperationMetrics? = null
    public var attributes: Attributes = attributesOf { }
}

public class SdkOperationExecution {
    public lateinit var auth: OperationAuthConfig
    public lateinit var endpointResolver: EndpointResolver
    public var retryStrategy: RetryStrategy = SingleAttemptRetryStrategy
    /**
     * retryPolicy is never read; smithy-kotlin passes the policy to the strategy to decide which
     * failures are retried.
     */
    public var retryPolicy: RetryPolicy<Any?> = NoRetryPolicy
}

public class SdkHttpOperationBuilder<I, O> {
    public var serializeWith: HttpSerializer<I>? = null
    public var deserializeWith: HttpDeserializer<O>? = null
    public var operationName: String? = null
    public var serviceName: String? = null
    public val telemetry: SdkOperationTelemetry = SdkOperationTelemetry()
    public val execution: SdkOperationExecution = SdkOperationExecution()

    public fun build(): SdkHttpOperation<I, O> = SdkHttpOperation(
        requireNotNull(serializeWith) { "serializeWith is required" },
        requireNotNull(deserializeWith) { "deserializeWith is required" },
        execution,
        telemetry,
    ).apply {
        context[SdkClientOption.OperationName] = requireNotNull(operationName) { "operationName is required" }
        serviceName?.let { context[SdkClientOption.ServiceName] = it }
    }
}

public class SdkHttpOperation<I, O>(
    public val serializer: HttpSerializer<I>,
    public val deserializer: HttpDeserializer<O>,
    public val execution: SdkOperationExecution,
    public val telemetry: SdkOperationTelemetry,
) {
    public val context: ExecutionContext = ExecutionContext()
    /**
     * Interceptors added here are kept but never run; smithy-kotlin calls their hooks at each
     * stage of the call.
     */
    public val interceptors: MutableList<HttpInterceptor> = mutableListOf()
    public val middleware: MutableList<Middleware> = mutableListOf()

    public fun install(middleware: Middleware) {
        this.middleware.add(middleware)
    }

    public companion object {
        public inline fun <I, O> build(block: SdkHttpOperationBuilder<I, O>.() -> Unit): SdkHttpOperation<I, O> =
            SdkHttpOperationBuilder<I, O>().apply(block).build()
    }
}

public suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O = withTimeout(context.getOrNull(HttpOperationContext.CallTimeout) ?: Duration.INFINITE) {
    execution.retryStrategy.retry { withTimeout(context.getOrNull(HttpOperationContext.AttemptTimeout) ?: Duration.INFINITE) {
        // A streaming serializer fails this cast, so only non-streaming operations can run.
        val request = (serializer as HttpSerializer.NonStreaming<I>).serialize(context, input)
        middleware.forEach { it.modifyRequest(context, request) }

        // Only the endpoint's uri is applied; smithy-kotlin also copies the endpoint's headers
        // onto the request.
        val endpoint = URI(execution.endpointResolver.resolve(context).uri)
        request.url.scheme = endpoint.scheme
        request.url.host = endpoint.host
        request.url.port = endpoint.port.takeIf { it != -1 && it != endpoint.toURL().defaultPort }
        request.url.path.encoded = (endpoint.rawPath ?: "").trimEnd('/') + request.url.path.encoded

        val auth = execution.auth
        val option = auth.authSchemeResolver.resolveAuthScheme(context).firstOrNull { it.schemeId in auth.configuredAuthSchemes }
            ?: throw IllegalStateException("no auth scheme offered for this operation is configured")
        val identity = auth.identityProviderConfig.identityProviderForScheme(option.schemeId).resolve()
        auth.configuredAuthSchemes.getValue(option.schemeId).sign(request, identity, context)

        val call = client.call(request)
        (deserializer as HttpDeserializer.NonStreaming<O>).deserialize(context, call, call.response.body.readAll())
    } }
}
