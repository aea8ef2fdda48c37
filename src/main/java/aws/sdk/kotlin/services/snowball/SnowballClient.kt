/*
 * Declares the client surface for the service: one suspend method per operation, each taking a
 * request object and returning its response, plus the Config the client is built from.
 * Construction goes through the companion invoke. It applies the caller's block to a fresh
 * Config.Builder, builds an immutable Config from it and hands that to DefaultSnowballClient.
 * Config reads every builder value once at construction. It fills defaults for an unset engine,
 * telemetry, log mode, retry strategy and retry policy, while a missing credentials provider stops
 * construction. The interface extends Closeable, so it can be closed with use, as the example
 * does.
 */
package aws.sdk.kotlin.services.snowball

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.SingleAttemptRetryStrategy
import aws.smithy.kotlin.runtime.retries.policy.NoRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import java.io.Closeable
import kotlin.time.Duration

/**
 * config exposes the values the client was built with; the auth, identity and endpoint adapters
 * each take a Config and read from it.
 */
public interface SnowballClient : Closeable {
    public val config: Config

    public companion object {
        /**
         * Order matters: the block runs first, then build; an unset credentialsProvider makes
         * build throw IllegalArgumentException before any client exists.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): SnowballClient = DefaultSnowballClient(Config.Builder().apply(block).build())
    }

    /**
     * The private constructor means a Config comes only from Builder.build; each value is fixed at
     * that moment, so changing the builder afterwards has no effect on it.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * Without an explicit engine, each built Config creates its own DefaultHttpEngine.
         */
        public val httpClient: HttpClientEngine = builder.httpClient ?: DefaultHttpEngine()
        public val authSchemes: List<AuthScheme> = builder.authSchemes
        public val telemetryProvider: TelemetryProvider = builder.telemetryProvider ?: TelemetryProvider.None
        /**
         * This is the one field build rejects when absent; every other unset field is either kept
         * as null or replaced by a default.
         */
        public val credentialsProvider: CredentialsProvider = requireNotNull(builder.credentialsProvider) { "credentialsProvider is required" }
        public val applicationId: String? = builder.applicationId
        public val attemptTimeout: Duration? = builder.attemptTimeout
        public val callTimeout: Duration? = builder.callTimeout
        public val clientName: String = builder.clientName
        public val logMode: LogMode = builder.logMode ?: LogMode.Default
        public val region: String? = builder.region
        /**
         * When set, EndpointResolverAdapter returns it as the endpoint and region is not consulted
         * for the endpoint.
         */
        public val endpointUrl: String? = builder.endpointUrl
        /**
         * Left unset, the strategy makes a single attempt and the policy never asks for a retry;
         * the two defaults apply independently.
         */
        public val retryStrategy: RetryStrategy = builder.retryStrategy ?: SingleAttemptRetryStrategy
        public val retryPolicy: RetryPolicy<Any?> = builder.retryPolicy ?: NoRetryPolicy
        /**
         * toList takes a snapshot of the builder's mutable list, so interceptors added to the
         * builder later do not reach this Config.
         */
        public val interceptors: List<HttpInterceptor> = builder.interceptors.toList()

        public class Builder {
            public var httpClient: HttpClientEngine? = null
            public var authSchemes: List<AuthScheme> = emptyList()
            public var telemetryProvider: TelemetryProvider? = null
            public var credentialsProvider: CredentialsProvider? = null
            public var applicationId: String? = null
            public var attemptTimeout: Duration? = null
            public var callTimeout: Duration? = null
            // Unlike most builder fields this one is non-null and starts at Snowball, so Config
            // never holds a null name.
            public var clientName: String = "Snowball"
            public var logMode: LogMode? = null
            public var region: String? = null
            public var endpointUrl: String? = null
            public var retryStrategy: RetryStrategy? = null
            public var retryPolicy: RetryPolicy<Any?>? = null
            // Mutable so a configuration block can append interceptors; Config keeps its own copy.
            public var interceptors: MutableList<HttpInterceptor> = mutableListOf()

            // Each call yields a new Config and throws as described for credentialsProvider when
            // that is unset.
            public fun build(): Config = Config(this)
        }
    }

    /**
     * Each operation suspends until its response is available; the interface fixes only the
     * request and response types, not how calls are sent.
     */
    public suspend fun cancelCluster(input: CancelClusterRequest): CancelClusterResponse

    public suspend fun cancelJob(input: CancelJobRequest): CancelJobResponse

    public suspend fun createAddress(input: CreateAddressRequest): CreateAddressResponse

    public suspend fun createCluster(input: CreateClusterRequest): CreateClusterResponse

    public suspend fun createJob(input: CreateJobRequest): CreateJobResponse

    public suspend fun createLongTermPricing(input: CreateLongTermPricingRequest): CreateLongTermPricingResponse

    public suspend fun createReturnShippingLabel(input: CreateReturnShippingLabelRequest): CreateReturnShippingLabelResponse

    public suspend fun describeAddress(input: DescribeAddressRequest): DescribeAddressResponse

    public suspend fun describeAddresses(input: DescribeAddressesRequest): DescribeAddressesResponse

    public suspend fun describeCluster(input: DescribeClusterRequest): DescribeClusterResponse

    public suspend fun describeJob(input: DescribeJobRequest): DescribeJobResponse

    public suspend fun describeReturnShippingLabel(input: DescribeReturnShippingLabelRequest): DescribeReturnShippingLabelResponse

    public suspend fun getJobManifest(input: GetJobManifestRequest): GetJobManifestResponse

    public suspend fun getJobUnlockCode(input: GetJobUnlockCodeRequest): GetJobUnlockCodeResponse

    public suspend fun getSnowballUsage(input: GetSnowballUsageRequest): GetSnowballUsageResponse

    public suspend fun getSoftwareUpdates(input: GetSoftwareUpdatesRequest): GetSoftwareUpdatesResponse

    public suspend fun listClusterJobs(input: ListClusterJobsRequest): ListClusterJobsResponse

    public suspend fun listClusters(input: ListClustersRequest): ListClustersResponse

    public suspend fun listCompatibleImages(input: ListCompatibleImagesRequest): ListCompatibleImagesResponse

    public suspend fun listJobs(input: ListJobsRequest): ListJobsResponse

    public suspend fun listLongTermPricing(input: ListLongTermPricingRequest): ListLongTermPricingResponse

    public suspend fun listPickupLocations(input: ListPickupLocationsRequest): ListPickupLocationsResponse

    public suspend fun listServiceVersions(input: ListServiceVersionsRequest): ListServiceVersionsResponse

    public suspend fun updateCluster(input: UpdateClusterRequest): UpdateClusterResponse

    public suspend fun updateJob(input: UpdateJobRequest): UpdateJobResponse

    public suspend fun updateJobShipmentState(input: UpdateJobShipmentStateRequest): UpdateJobShipmentStateResponse

    public suspend fun updateLongTermPricing(input: UpdateLongTermPricingRequest): UpdateLongTermPricingResponse
}
