/*
 * Implements the Snowball service client. Every public operation builds a fresh SdkHttpOperation
 * that pairs an operation-specific serializer and deserializer with state shared across the
 * client. It then installs the same chain of AWS JSON 1.1 protocol, retry-header, user-agent and
 * recursion-detection middleware plus interceptors, and executes the operation with roundTrip over
 * one wrapped HTTP engine. Auth schemes, the identity-provider adapter, operation metrics and
 * user-agent metadata are built once at construction and reused by every call.
 * mergeServiceDefaults fills region, signing service, timeouts and credentials into each
 * operation's context. close releases the engine and credentials provider when they were
 * registered as managed.
 */
package aws.sdk.kotlin.services.snowball

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.config.AwsSdkClientOption
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.snowball.auth.SnowballAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.snowball.auth.SnowballIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.snowball.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.snowball.model.CancelClusterRequest
import aws.sdk.kotlin.services.snowball.model.CancelClusterResponse
import aws.sdk.kotlin.services.snowball.model.CancelJobRequest
import aws.sdk.kotlin.services.snowball.model.CancelJobResponse
import aws.sdk.kotlin.services.snowball.model.CreateAddressRequest
import aws.sdk.kotlin.services.snowball.model.CreateAddressResponse
import aws.sdk.kotlin.services.snowball.model.CreateClusterRequest
import aws.sdk.kotlin.services.snowball.model.CreateClusterResponse
import aws.sdk.kotlin.services.snowball.model.CreateJobRequest
import aws.sdk.kotlin.services.snowball.model.CreateJobResponse
import aws.sdk.kotlin.services.snowball.model.CreateLongTermPricingRequest
import aws.sdk.kotlin.services.snowball.model.CreateLongTermPricingResponse
import aws.sdk.kotlin.services.snowball.model.CreateReturnShippingLabelRequest
import aws.sdk.kotlin.services.snowball.model.CreateReturnShippingLabelResponse
import aws.sdk.kotlin.services.snowball.model.DescribeAddressRequest
import aws.sdk.kotlin.services.snowball.model.DescribeAddressResponse
import aws.sdk.kotlin.services.snowball.model.DescribeAddressesRequest
import aws.sdk.kotlin.services.snowball.model.DescribeAddressesResponse
import aws.sdk.kotlin.services.snowball.model.DescribeClusterRequest
import aws.sdk.kotlin.services.snowball.model.DescribeClusterResponse
import aws.sdk.kotlin.services.snowball.model.DescribeJobRequest
import aws.sdk.kotlin.services.snowball.model.DescribeJobResponse
import aws.sdk.kotlin.services.snowball.model.DescribeReturnShippingLabelRequest
import aws.sdk.kotlin.services.snowball.model.DescribeReturnShippingLabelResponse
import aws.sdk.kotlin.services.snowball.model.GetJobManifestRequest
import aws.sdk.kotlin.services.snowball.model.GetJobManifestResponse
import aws.sdk.kotlin.services.snowball.model.GetJobUnlockCodeRequest
import aws.sdk.kotlin.services.snowball.model.GetJobUnlockCodeResponse
import aws.sdk.kotlin.services.snowball.model.GetSnowballUsageRequest
import aws.sdk.kotlin.services.snowball.model.GetSnowballUsageResponse
import aws.sdk.kotlin.services.snowball.model.GetSoftwareUpdatesRequest
import aws.sdk.kotlin.services.snowball.model.GetSoftwareUpdatesResponse
import aws.sdk.kotlin.services.snowball.model.ListClusterJobsRequest
import aws.sdk.kotlin.services.snowball.model.ListClusterJobsResponse
import aws.sdk.kotlin.services.snowball.model.ListClustersRequest
import aws.sdk.kotlin.services.snowball.model.ListClustersResponse
import aws.sdk.kotlin.services.snowball.model.ListCompatibleImagesRequest
import aws.sdk.kotlin.services.snowball.model.ListCompatibleImagesResponse
import aws.sdk.kotlin.services.snowball.model.ListJobsRequest
import aws.sdk.kotlin.services.snowball.model.ListJobsResponse
import aws.sdk.kotlin.services.snowball.model.ListLongTermPricingRequest
import aws.sdk.kotlin.services.snowball.model.ListLongTermPricingResponse
import aws.sdk.kotlin.services.snowball.model.ListPickupLocationsRequest
import aws.sdk.kotlin.services.snowball.model.ListPickupLocationsResponse
import aws.sdk.kotlin.services.snowball.model.ListServiceVersionsRequest
import aws.sdk.kotlin.services.snowball.model.ListServiceVersionsResponse
import aws.sdk.kotlin.services.snowball.model.UpdateClusterRequest
import aws.sdk.kotlin.services.snowball.model.UpdateClusterResponse
import aws.sdk.kotlin.services.snowball.model.UpdateJobRequest
import aws.sdk.kotlin.services.snowball.model.UpdateJobResponse
import aws.sdk.kotlin.services.snowball.model.UpdateJobShipmentStateRequest
import aws.sdk.kotlin.services.snowball.model.UpdateJobShipmentStateResponse
import aws.sdk.kotlin.services.snowball.model.UpdateLongTermPricingRequest
import aws.sdk.kotlin.services.snowball.model.UpdateLongTermPricingResponse
import aws.sdk.kotlin.services.snowball.serde.CancelClusterOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CancelClusterOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.CancelJobOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CancelJobOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.CreateAddressOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CreateAddressOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.CreateClusterOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CreateClusterOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.CreateJobOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CreateJobOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.CreateLongTermPricingOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CreateLongTermPricingOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.CreateReturnShippingLabelOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.CreateReturnShippingLabelOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.DescribeAddressOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.DescribeAddressOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.DescribeAddressesOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.DescribeAddressesOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.DescribeClusterOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.DescribeClusterOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.DescribeJobOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.DescribeJobOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.DescribeReturnShippingLabelOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.DescribeReturnShippingLabelOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.GetJobManifestOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.GetJobManifestOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.GetJobUnlockCodeOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.GetJobUnlockCodeOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.GetSnowballUsageOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.GetSnowballUsageOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.GetSoftwareUpdatesOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.GetSoftwareUpdatesOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListClusterJobsOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListClusterJobsOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListClustersOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListClustersOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListCompatibleImagesOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListCompatibleImagesOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListJobsOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListJobsOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListLongTermPricingOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListLongTermPricingOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListPickupLocationsOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListPickupLocationsOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.ListServiceVersionsOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.ListServiceVersionsOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.UpdateClusterOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.UpdateClusterOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.UpdateJobOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.UpdateJobOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.UpdateJobShipmentStateOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.UpdateJobShipmentStateOperationSerializer
import aws.sdk.kotlin.services.snowball.serde.UpdateLongTermPricingOperationDeserializer
import aws.sdk.kotlin.services.snowball.serde.UpdateLongTermPricingOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.awsprotocol.json.AwsJsonProtocol
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Holds the Config and derives from it, in declaration order, the state every operation reads.
 * Apart from close, no method writes to any field after construction, so operation methods only
 * read shared state and keep everything else in locals.
 */
internal class DefaultSnowballClient(override val config: SnowballClient.Config) : SnowballClient {
    /**
     * Tracks the resources this client holds a share of. close gives those shares back through
     * unshareAll rather than closing each resource directly.
     */
    private val managedResources = SdkManagedGroup()

    /**
     * Wraps the configured engine once. Every operation's roundTrip sends through this single
     * instance, so all calls share its connection handling.
     */
    private val client = SdkHttpClient(config.httpClient)
    /**
     * Adapts the config into the identity lookup that OperationAuthConfig uses to obtain
     * credentials for whichever auth scheme is chosen.
     */
    private val identityProviderConfig = SnowballIdentityProviderConfigAdapter(config)
    /**
     * Indexes the caller's auth schemes by schemeId. associateBy keeps the last scheme when two
     * share an id. The map is mutable only long enough to add a default, then copied into a
     * read-only Map. Example: with no schemes configured, the result is a single entry mapping
     * AwsSigV4 to the default SigV4 scheme. If the caller already supplied a SigV4 scheme,
     * getOrPut returns that one and the default lambda never runs.
     */
    private val configuredAuthSchemes = config.authSchemes.associateBy { it.schemeId }.toMutableMap()
        .apply {
            // ensure all auth schemes used by the client are present
            getOrPut(AuthSchemeId.AwsSigV4) {
                // The signing name given here is the same literal that mergeServiceDefaults stores
                // as SigningService. Keep the two in step if either changes.
                SigV4AuthScheme(DefaultAwsSigner, "snowball")
            }
        }
        .toMap()
    /**
     * Chooses, for each operation, which auth scheme ids to try. Those ids are looked up in
     * configuredAuthSchemes, which is why SigV4 is forced into that map above.
     */
    private val authSchemeAdapter = SnowballAuthSchemeProviderAdapter(config)

    /**
     * Instrumentation scope shared by opMetrics and by every operation's telemetry.scope, so spans
     * and metrics from this client are grouped under one name.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.snowball"
    /**
     * Created once so that every operation records into the same metric instruments instead of
     * making new ones per call.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block sees the
     * fields above and runs before awsUserAgentMetadata below. addIfManaged registers the engine
     * and the credentials provider only when they are marked as managed. Anything it skips is not
     * touched by close.
     */
    init {
        managedResources.addIfManaged(config.httpClient)
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Read from the environment once at construction, so later changes to the environment do not
     * reach the User-Agent of calls made by this instance. The service id and version strings are
     * passed exactly as written.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(
        ApiMetadata("Snowball", "1.6.30"),
        config.applicationId,
    )

    /**
     * Sends CancelCluster. Every operation method follows three steps: build a one-shot
     * SdkHttpOperation from shared state; attach context defaults, middleware and interceptors;
     * then run it with roundTrip. roundTrip serializes the input, resolves the endpoint, signs,
     * sends with retries, and deserializes the response or throws the service error.
     */
    override suspend fun cancelCluster(input: CancelClusterRequest) : CancelClusterResponse {
        // The builder only describes the operation. Nothing goes over the wire until roundTrip at
        // the end of the method.
        val op = SdkHttpOperation.build<CancelClusterRequest, CancelClusterResponse> {
            // A new serializer and deserializer are created per call. The type parameters on build
            // tie them to this operation's request and response types.
            serializeWith = CancelClusterOperationSerializer()
            deserializeWith = CancelClusterOperationDeserializer()

            // Feeds telemetry and the JSON protocol's target header. Combined with the service
            // shape name passed to AwsJsonProtocol, it yields X-Amz-Target
            // "AWSIESnowballJobManagementService.CancelCluster", so it must match the service's
            // operation name exactly.
            operationName = "CancelCluster"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            // Tags this call's spans and metrics as AWS API RPCs. attributesOf builds a new
            // attribute set on every call.
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            // Bundles three things: scheme selection from the adapter, the scheme implementations
            // in configuredAuthSchemes, and identity lookup. The ids the adapter chooses are
            // matched against the keys of that map.
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            // Each call gets a new adapter over the same config. Endpoint resolution itself
            // happens during roundTrip, after the context defaults below are in place.
            execution.endpointResolver = EndpointResolverAdapter(config)

            // The strategy governs attempts and backoff, and the policy classifies each outcome as
            // retryable or not. Both come from config, so every operation retries under the same
            // rules.
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        // Runs after build so the context exists. Because it only fills missing keys, any value
        // already present for a key wins, and the config supplies only what is absent.
        op.context.mergeServiceDefaults()
        // Adds the SDK invocation-id and attempt headers, so the service can tie together all
        // attempts of one logical call.
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // A type check on the configured provider. A StaticCredentialsProvider or a subclass
        // records the credentials business metric in the context before execution, where the
        // BusinessMetricsInterceptor added above can report it. Any other provider records
        // nothing, including one that wraps static credentials.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // Installs the AWS JSON 1.1 protocol with this service shape name. It sets the target
        // header from the shape name and operationName, and sends the JSON 1.1 content type.
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        // Adds User-Agent headers built from the metadata captured at construction.
        op.install(UserAgent(awsUserAgentMetadata))
        // Adds the trace-id header that AWS uses to detect recursive invocation when the code runs
        // inside Lambda.
        op.install(RecursionDetection())
        // Caller-supplied interceptors are appended after the span and business-metrics
        // interceptors, so they sit after the built-in ones in the list.
        op.interceptors.addAll(config.interceptors)
        // Executes over the shared engine and returns the deserialized response. Service errors
        // surface as thrown exceptions, not as returned values.
        return op.roundTrip(client, input)
    }

    /**
     * Sends CancelJob through the same pipeline as cancelCluster. The pipeline is copied into each
     * method rather than shared, so any change to middleware order or defaults must be repeated in
     * every operation method to keep them consistent.
     */
    override suspend fun cancelJob(input: CancelJobRequest) : CancelJobResponse {
        val op = SdkHttpOperation.build<CancelJobRequest, CancelJobResponse> {
            serializeWith = CancelJobOperationSerializer()
            deserializeWith = CancelJobOperationDeserializer()

            operationName = "CancelJob"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreateAddress, whose target header is
     * "AWSIESnowballJobManagementService.CreateAddress". The input object goes to roundTrip
     * unchanged; this method neither inspects nor validates it.
     */
    override suspend fun createAddress(input: CreateAddressRequest) : CreateAddressResponse {
        val op = SdkHttpOperation.build<CreateAddressRequest, CreateAddressResponse> {
            serializeWith = CreateAddressOperationSerializer()
            deserializeWith = CreateAddressOperationDeserializer()

            operationName = "CreateAddress"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreateCluster. op is a local, so concurrent calls each get their own context,
     * middleware stack and interceptor list. Only the class-level fields are shared between them.
     */
    override suspend fun createCluster(input: CreateClusterRequest) : CreateClusterResponse {
        val op = SdkHttpOperation.build<CreateClusterRequest, CreateClusterResponse> {
            serializeWith = CreateClusterOperationSerializer()
            deserializeWith = CreateClusterOperationDeserializer()

            operationName = "CreateCluster"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreateJob. When config.interceptors is empty, addAll adds nothing and only the span
     * and business-metrics interceptors are attached.
     */
    override suspend fun createJob(input: CreateJobRequest) : CreateJobResponse {
        val op = SdkHttpOperation.build<CreateJobRequest, CreateJobResponse> {
            serializeWith = CreateJobOperationSerializer()
            deserializeWith = CreateJobOperationDeserializer()

            operationName = "CreateJob"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreateLongTermPricing. Auth here reads the read-only configuredAuthSchemes built at
     * construction, so the scheme map is not rebuilt or re-checked for SigV4 on each call.
     */
    override suspend fun createLongTermPricing(input: CreateLongTermPricingRequest) : CreateLongTermPricingResponse {
        val op = SdkHttpOperation.build<CreateLongTermPricingRequest, CreateLongTermPricingResponse> {
            serializeWith = CreateLongTermPricingOperationSerializer()
            deserializeWith = CreateLongTermPricingOperationDeserializer()

            operationName = "CreateLongTermPricing"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends CreateReturnShippingLabel. This mutating call uses the same config.retryStrategy and
     * retryPolicy as the read-only calls; nothing in this method distinguishes the two kinds for
     * retry purposes.
     */
    override suspend fun createReturnShippingLabel(input: CreateReturnShippingLabelRequest) : CreateReturnShippingLabelResponse {
        val op = SdkHttpOperation.build<CreateReturnShippingLabelRequest, CreateReturnShippingLabelResponse> {
            serializeWith = CreateReturnShippingLabelOperationSerializer()
            deserializeWith = CreateReturnShippingLabelOperationDeserializer()

            operationName = "CreateReturnShippingLabel"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeAddress. If config.region is null, mergeServiceDefaults sets neither Region
     * nor SigningRegion, so this client contributes no region to endpoint resolution or signing
     * for the call.
     */
    override suspend fun describeAddress(input: DescribeAddressRequest) : DescribeAddressResponse {
        val op = SdkHttpOperation.build<DescribeAddressRequest, DescribeAddressResponse> {
            serializeWith = DescribeAddressOperationSerializer()
            deserializeWith = DescribeAddressOperationDeserializer()

            operationName = "DescribeAddress"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeAddresses. The static-credentials metric is written into the context before
     * the caller's interceptors are added and before roundTrip starts, so it is present from the
     * first stage of execution.
     */
    override suspend fun describeAddresses(input: DescribeAddressesRequest) : DescribeAddressesResponse {
        val op = SdkHttpOperation.build<DescribeAddressesRequest, DescribeAddressesResponse> {
            serializeWith = DescribeAddressesOperationSerializer()
            deserializeWith = DescribeAddressesOperationDeserializer()

            operationName = "DescribeAddresses"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeCluster. Attempt and call timeouts go into the context only when configured,
     * because mergeServiceDefaults uses putIfAbsentNotNull for them. With both null, no timeout
     * key is set here.
     */
    override suspend fun describeCluster(input: DescribeClusterRequest) : DescribeClusterResponse {
        val op = SdkHttpOperation.build<DescribeClusterRequest, DescribeClusterResponse> {
            serializeWith = DescribeClusterOperationSerializer()
            deserializeWith = DescribeClusterOperationDeserializer()

            operationName = "DescribeCluster"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeJob. Its telemetry reuses opMetrics and telemetryScope, so its measurements go
     * into the same instruments as every other operation of this client.
     */
    override suspend fun describeJob(input: DescribeJobRequest) : DescribeJobResponse {
        val op = SdkHttpOperation.build<DescribeJobRequest, DescribeJobResponse> {
            serializeWith = DescribeJobOperationSerializer()
            deserializeWith = DescribeJobOperationDeserializer()

            operationName = "DescribeJob"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends DescribeReturnShippingLabel. The serializer and deserializer must match this
     * operation's request and response types. The generic arguments on build enforce that at
     * compile time.
     */
    override suspend fun describeReturnShippingLabel(input: DescribeReturnShippingLabelRequest) : DescribeReturnShippingLabelResponse {
        val op = SdkHttpOperation.build<DescribeReturnShippingLabelRequest, DescribeReturnShippingLabelResponse> {
            serializeWith = DescribeReturnShippingLabelOperationSerializer()
            deserializeWith = DescribeReturnShippingLabelOperationDeserializer()

            operationName = "DescribeReturnShippingLabel"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetJobManifest. The returned value is whatever GetJobManifestOperationDeserializer
     * builds from the HTTP response; this method adds no post-processing.
     */
    override suspend fun getJobManifest(input: GetJobManifestRequest) : GetJobManifestResponse {
        val op = SdkHttpOperation.build<GetJobManifestRequest, GetJobManifestResponse> {
            serializeWith = GetJobManifestOperationSerializer()
            deserializeWith = GetJobManifestOperationDeserializer()

            operationName = "GetJobManifest"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetJobUnlockCode. The request is signed with SigV4 using the credentials provider that
     * mergeServiceDefaults puts in the context, unless an earlier value already occupied that key.
     */
    override suspend fun getJobUnlockCode(input: GetJobUnlockCodeRequest) : GetJobUnlockCodeResponse {
        val op = SdkHttpOperation.build<GetJobUnlockCodeRequest, GetJobUnlockCodeResponse> {
            serializeWith = GetJobUnlockCodeOperationSerializer()
            deserializeWith = GetJobUnlockCodeOperationDeserializer()

            operationName = "GetJobUnlockCode"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetSnowballUsage. Logging for this call follows config.logMode, which
     * mergeServiceDefaults copies into the context only when no LogMode is already there.
     */
    override suspend fun getSnowballUsage(input: GetSnowballUsageRequest) : GetSnowballUsageResponse {
        val op = SdkHttpOperation.build<GetSnowballUsageRequest, GetSnowballUsageResponse> {
            serializeWith = GetSnowballUsageOperationSerializer()
            deserializeWith = GetSnowballUsageOperationDeserializer()

            operationName = "GetSnowballUsage"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends GetSoftwareUpdates. ClientName, and ApplicationId when it is set, are copied from
     * config into the context, so later execution stages can read them from there.
     */
    override suspend fun getSoftwareUpdates(input: GetSoftwareUpdatesRequest) : GetSoftwareUpdatesResponse {
        val op = SdkHttpOperation.build<GetSoftwareUpdatesRequest, GetSoftwareUpdatesResponse> {
            serializeWith = GetSoftwareUpdatesOperationSerializer()
            deserializeWith = GetSoftwareUpdatesOperationDeserializer()

            operationName = "GetSoftwareUpdates"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListClusterJobs as a single request. This method makes exactly one roundTrip and does
     * not itself follow any continuation from the response.
     */
    override suspend fun listClusterJobs(input: ListClusterJobsRequest) : ListClusterJobsResponse {
        val op = SdkHttpOperation.build<ListClusterJobsRequest, ListClusterJobsResponse> {
            serializeWith = ListClusterJobsOperationSerializer()
            deserializeWith = ListClusterJobsOperationDeserializer()

            operationName = "ListClusterJobs"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListClusters. AwsSpanInterceptor is added as a single shared object, with no
     * constructor call, while a new BusinessMetricsInterceptor is created for each call.
     */
    override suspend fun listClusters(input: ListClustersRequest) : ListClustersResponse {
        val op = SdkHttpOperation.build<ListClustersRequest, ListClustersResponse> {
            serializeWith = ListClustersOperationSerializer()
            deserializeWith = ListClustersOperationDeserializer()

            operationName = "ListClusters"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListCompatibleImages. All attempts of this call, retries included, run through the one
     * op built here, with the middleware and interceptors attached below.
     */
    override suspend fun listCompatibleImages(input: ListCompatibleImagesRequest) : ListCompatibleImagesResponse {
        val op = SdkHttpOperation.build<ListCompatibleImagesRequest, ListCompatibleImagesResponse> {
            serializeWith = ListCompatibleImagesOperationSerializer()
            deserializeWith = ListCompatibleImagesOperationDeserializer()

            operationName = "ListCompatibleImages"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListJobs, one request per call. Continuing a listing means calling again with input
     * built from the previous response.
     */
    override suspend fun listJobs(input: ListJobsRequest) : ListJobsResponse {
        val op = SdkHttpOperation.build<ListJobsRequest, ListJobsResponse> {
            serializeWith = ListJobsOperationSerializer()
            deserializeWith = ListJobsOperationDeserializer()

            operationName = "ListJobs"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListLongTermPricing. Middleware is installed in this order: retry header, JSON
     * protocol, user agent, recursion detection. Every operation method uses that same order, so
     * keep it when editing.
     */
    override suspend fun listLongTermPricing(input: ListLongTermPricingRequest) : ListLongTermPricingResponse {
        val op = SdkHttpOperation.build<ListLongTermPricingRequest, ListLongTermPricingResponse> {
            serializeWith = ListLongTermPricingOperationSerializer()
            deserializeWith = ListLongTermPricingOperationDeserializer()

            operationName = "ListLongTermPricing"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListPickupLocations. The endpoint is not fixed when the op is built; it is resolved
     * inside roundTrip, after all context defaults have been merged.
     */
    override suspend fun listPickupLocations(input: ListPickupLocationsRequest) : ListPickupLocationsResponse {
        val op = SdkHttpOperation.build<ListPickupLocationsRequest, ListPickupLocationsResponse> {
            serializeWith = ListPickupLocationsOperationSerializer()
            deserializeWith = ListPickupLocationsOperationDeserializer()

            operationName = "ListPickupLocations"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends ListServiceVersions. Region and SigningRegion both take config.region, so the request
     * is signed for the region it is addressed to, unless something earlier already placed a
     * different value under either key.
     */
    override suspend fun listServiceVersions(input: ListServiceVersionsRequest) : ListServiceVersionsResponse {
        val op = SdkHttpOperation.build<ListServiceVersionsRequest, ListServiceVersionsResponse> {
            serializeWith = ListServiceVersionsOperationSerializer()
            deserializeWith = ListServiceVersionsOperationDeserializer()

            operationName = "ListServiceVersions"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdateCluster. The telemetry attribute set and the EndpointResolverAdapter are created
     * anew here, so no per-call object is shared between concurrent operations.
     */
    override suspend fun updateCluster(input: UpdateClusterRequest) : UpdateClusterResponse {
        val op = SdkHttpOperation.build<UpdateClusterRequest, UpdateClusterResponse> {
            serializeWith = UpdateClusterOperationSerializer()
            deserializeWith = UpdateClusterOperationDeserializer()

            operationName = "UpdateCluster"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdateJob. User-agent metadata, auth adapters and metrics are fields computed once.
     * Only the per-call objects are allocated on each invocation: serde, endpoint adapter,
     * business-metrics interceptor and middleware.
     */
    override suspend fun updateJob(input: UpdateJobRequest) : UpdateJobResponse {
        val op = SdkHttpOperation.build<UpdateJobRequest, UpdateJobResponse> {
            serializeWith = UpdateJobOperationSerializer()
            deserializeWith = UpdateJobOperationDeserializer()

            operationName = "UpdateJob"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdateJobShipmentState, whose target header is
     * "AWSIESnowballJobManagementService.UpdateJobShipmentState". The "1.1" passed next to the
     * shape name selects the JSON 1.1 content type.
     */
    override suspend fun updateJobShipmentState(input: UpdateJobShipmentStateRequest) : UpdateJobShipmentStateResponse {
        val op = SdkHttpOperation.build<UpdateJobShipmentStateRequest, UpdateJobShipmentStateResponse> {
            serializeWith = UpdateJobShipmentStateOperationSerializer()
            deserializeWith = UpdateJobShipmentStateOperationDeserializer()

            operationName = "UpdateJobShipmentState"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }

    /**
     * Sends UpdateLongTermPricing. Like every operation, it calls mergeServiceDefaults on its own
     * context. Without that call, the signing service, credentials provider, region and timeouts
     * would be missing from the context for this operation.
     */
    override suspend fun updateLongTermPricing(input: UpdateLongTermPricingRequest) : UpdateLongTermPricingResponse {
        val op = SdkHttpOperation.build<UpdateLongTermPricingRequest, UpdateLongTermPricingResponse> {
            serializeWith = UpdateLongTermPricingOperationSerializer()
            deserializeWith = UpdateLongTermPricingOperationDeserializer()

            operationName = "UpdateLongTermPricing"
            serviceName = "Snowball"
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf { "rpc.system" to "aws-api" }
            execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)

            execution.endpointResolver = EndpointResolverAdapter(config)

            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy
        }

        op.context.mergeServiceDefaults()
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(AwsJsonProtocol("AWSIESnowballJobManagementService", "1.1"))
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)
        return op.roundTrip(client, input)
    }
    /**
     * Gives back this client's share of each resource registered in init. Resources that
     * addIfManaged skipped stay open and remain the caller's to close.
     */
    override fun close() {
        managedResources.unshareAll()
    }

    /**
     * Fills an operation context with client-wide defaults. putIfAbsent writes only when the key
     * is missing; putIfAbsentNotNull additionally skips null values, so optional settings are left
     * unset rather than stored as null. Example: with region "us-west-2", no timeouts and no
     * application id, the context gains Region and SigningRegion set to "us-west-2", ClientName,
     * LogMode, SigningService and CredentialsProvider. It gets no AttemptTimeout, CallTimeout or
     * ApplicationId keys.
     */
    private fun ExecutionContext.mergeServiceDefaults() {
        // The per-attempt timeout limits each try; the call timeout limits the whole call
        // including retries. Each is set only when config provides it.
        putIfAbsentNotNull(HttpOperationContext.AttemptTimeout, config.attemptTimeout)
        putIfAbsentNotNull(HttpOperationContext.CallTimeout, config.callTimeout)
        putIfAbsent(SdkClientOption.ClientName, config.clientName)
        putIfAbsent(SdkClientOption.LogMode, config.logMode)
        // Both region keys come from the same config value, so addressing and signing agree unless
        // one of them was set before this runs.
        putIfAbsentNotNull(AwsAttributes.Region, config.region)
        putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // Must equal the signing name of the default SigV4AuthScheme built for
        // configuredAuthSchemes; the two literals are kept identical by hand.
        putIfAbsent(AwsSigningAttributes.SigningService, "snowball")
        // The signer reads credentials from this provider, so it is always supplied unless the
        // context already has one.
        putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
        // Stored only when the caller configured an application id, matching its optional use in
        // the user-agent metadata built at construction.
        putIfAbsentNotNull(AwsSdkClientOption.ApplicationId, config.applicationId)
    }
}
