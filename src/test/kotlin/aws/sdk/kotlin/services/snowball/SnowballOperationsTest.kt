/*
 * Runs each Snowball client operation end to end against a SnowballStandIn started once for the
 * class, with one shared SnowballClient. Small helpers create the addresses, jobs, clusters and
 * long-term pricing entries that later calls need, so each test makes its own fresh resources.
 * Replies are compared with requests through members, which turns getter values into nested maps,
 * and assertSetMembersMatch, which checks only the members the expected object sets. Paginated
 * operations are walked with pages, one item per page.
 */
package aws.sdk.kotlin.services.snowball

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Timeout
import standin.snowball.SnowballStandIn
import java.net.ServerSocket
import java.time.Instant
import kotlin.test.*
import kotlin.time.Duration.Companion.milliseconds

/**
 * Flattens a model object into a map from getter name to value, recursing into nested objects and
 * lists, while strings, numbers, booleans, instants and null stay as they are. Only public
 * no-argument getters named get or is plus an uppercase letter and declared on the object's own
 * class count, so inherited methods drop out; Notification { snsTopicArn = "arn:s" } gives a map
 * holding "getSnsTopicArn" to "arn:s".
 */
fun members(o: Any?): Any? = when (o) {
    null, is String, is Number, is Boolean, is Instant -> o
    is List<*> -> o.map(::members)
    else -> o.javaClass.methods.filter { it.declaringClass == o.javaClass && it.parameterCount == 0 && it.name.matches(Regex("(get|is)[A-Z].*")) }
        .associate { it.name to members(it.invoke(o)) }
}

/**
 * Compares only members that are non-null on the expected side and not named in skip, so members
 * the reply adds are never checked. skip takes getter names such as "getShippingOption", and the
 * key is the assertion message, so a failure names the member.
 */
fun assertSetMembersMatch(exp: Any, act: Any?, vararg skip: String) {
    val a = members(act) as Map<*, *>
    (members(exp) as Map<*, *>).forEach { (k, v) -> if (v != null && k !in skip) assertEquals(v, a[k], "$k") }
}

/**
 * Declared with get(), so each read builds a fresh object and no two tests share an instance.
 */
private val RESOURCES get() = JobResource {
    s3Resources = listOf(S3Resource {
        bucketArn = "arn:b"; keyRange = KeyRange { beginMarker = "a"; endMarker = "z" }
        targetOnDeviceServices = listOf(TargetOnDeviceService { serviceName = DeviceServiceName.NfsOnDeviceService; transferOption = TransferOption.Export })
    })
    lambdaResources = listOf(LambdaResource { lambdaArn = "arn:l"; eventTriggers = listOf(EventTriggerDefinition { eventResourceArn = "arn:e" }) })
    ec2AmiResources = listOf(Ec2AmiResource { amiId = "ami-1"; snowballAmiId = "s-1" })
}
private val NOTIFICATION get() = Notification { snsTopicArn = "arn:s"; jobStatesToNotify = listOf(JobState.Complete, JobState.WithAws); notifyAll = true; devicePickupSnsTopicArn = "arn:d" }
private val ON_DEVICE_SERVICES get() = OnDeviceServiceConfiguration {
    nfsOnDeviceService = NfsOnDeviceServiceConfiguration { storageLimit = 5; storageUnit = StorageUnit.Tb }
    tgwOnDeviceService = TgwOnDeviceServiceConfiguration { storageLimit = 6; storageUnit = StorageUnit.Tb }
    eksOnDeviceService = EksOnDeviceServiceConfiguration { kubernetesVersion = "1.28"; eksAnywhereVersion = "0.19.2" }
    s3OnDeviceService = S3OnDeviceServiceConfiguration { storageLimit = 2.5; storageUnit = StorageUnit.Tb; serviceSize = 3; faultTolerance = 1 }
}
private val PICKUP get() = PickupDetails {
    name = "P"; phoneNumber = "1"; email = "e@x"; identificationNumber = "id"; identificationIssuingOrg = "org"; devicePickupId = "dp"
    identificationExpirationDate = Instant.ofEpochSecond(1_800_000_000, 123_456_789)
}
private val TAX_DOCUMENTS get() = TaxDocuments { ind = IndTaxDocuments { gstin = "g" } }
private val DEVICE get() = DeviceConfiguration { snowconeDeviceConfiguration = SnowconeDeviceConfiguration { wirelessConnection = WirelessConnection { isWifiEnabled = true } } }

class SnowballOperationsTest {
    companion object {
        /**
         * One server and one client serve every test in the class; the limit of 10 is what
         * getSnowballUsage and clientFromConfigBlock expect back as snowballLimit.
         */
        private val standIn = SnowballStandIn(snowballLimit = 10)
        private lateinit var client: SnowballClient

        /**
         * JUnit runs this once before any test; start() runs before the client reads
         * standIn.endpointUrl.
         */
        @BeforeAll @JvmStatic fun start() {
            standIn.start()
            client = SnowballClient { region = "us-west-2"; endpointUrl = standIn.endpointUrl; credentialsProvider = StaticCredentialsProvider(Credentials("AKID", "secret")) }
        }

        /**
         * Closes the client before stopping the server it talks to.
         */
        @AfterAll @JvmStatic fun stop() { client.close(); standIn.stop() }
    }

    /**
     * Runs the test body blocking, with the shared client as receiver, so tests call operations
     * directly.
     */
    private fun withClient(b: suspend SnowballClient.() -> Unit) { runBlocking { client.b() } }

    /**
     * Creates a minimal address with an optional type and returns its ID; the !! fails the test if
     * the reply has none.
     */
    private suspend fun SnowballClient.newAddress(t: AddressType? = null) = createAddress(CreateAddressRequest {
        address = Address { name = "N"; street1 = "S"; city = "C"; country = "US"; postalCode = "1"; type = t }
    }).addressId!!

    /**
     * Each call creates its own address. The caller's block runs last inside the builder, so it
     * can override the defaults (Import, Edge, description "d") or add members such as
     * longTermPricingId.
     */
    private suspend fun SnowballClient.job(b: CreateJobRequest.Builder.() -> Unit = {}): String {
        val a = newAddress()
        return createJob(CreateJobRequest { addressId = a; jobType = JobType.Import; snowballType = SnowballType.Edge; description = "d"; b() }).jobId!!
    }

    /**
     * n sets initialClusterSize, which decides how many jobs the reply lists: listClusterJobs
     * passes 3 and cancelCluster 1.
     */
    private suspend fun SnowballClient.newCluster(n: Int = 0): CreateClusterResponse {
        val a = newAddress()
        return createCluster(CreateClusterRequest { addressId = a; description = "c"; initialClusterSize = n })
    }

    private suspend fun SnowballClient.newLtp() = createLongTermPricing(CreateLongTermPricingRequest {
        longTermPricingType = LongTermPricingType.OneYear; snowballType = SnowballType.Edge
    }).longTermPricingId!!

    private suspend fun SnowballClient.jobMetadata(id: String) = describeJob(DescribeJobRequest { jobId = id }).jobMetadata!!
    private suspend fun SnowballClient.cluster(id: String) = describeCluster(DescribeClusterRequest { clusterId = id }).clusterMetadata!!
    /**
     * Uses one unpaginated list call and requires exactly one entry with this ID; single throws on
     * none or several.
     */
    private suspend fun SnowballClient.pricingEntry(id: String) =
        listLongTermPricing(ListLongTermPricingRequest {}).longTermPricingEntries!!.single { it.longTermPricingId == id }

    /**
     * Follows nextToken until the reply has none and requires exactly one item per page, so
     * callers must pass maxResults = 1. The return inside repeat leaves pages itself because
     * repeat is inline, and 300 pages without a last one fail the test. Tokens null then "t1" then
     * none give two calls and a two-item list.
     */
    private suspend fun <T> pages(page: suspend (String?) -> Pair<List<T>?, String?>): List<T> {
        val out = mutableListOf<T>()
        var token: String? = null
        repeat(300) {
            val (l, n) = page(token)
            assertEquals(1, l!!.size)
            out += l
            token = n ?: return out
        }
        fail("no last page")
    }

    /**
     * JUnit fails the test after ten seconds, which bounds the timeout checks below.
     */
    @Test @Timeout(10) fun clientFromConfigBlock() = runBlocking {
        fun client(url: String, b: SnowballClient.Config.Builder.() -> Unit) =
            SnowballClient { region = "us-west-2"; endpointUrl = url; credentialsProvider = StaticCredentialsProvider(Credentials("AKID", "secret")); b() }
        // Two clients share this engine; closing the second must leave the first usable, which the
        // getSnowballUsage call after it checks.
        val engine = DefaultHttpEngine()
        val first = client(standIn.endpointUrl) { httpClient = engine }
        client(standIn.endpointUrl) { httpClient = engine }.close()
        assertEquals(10, first.getSnowballUsage(GetSnowballUsageRequest {}).snowballLimit)
        first.close()
        // ServerSocket(0) listens on a free port, but nothing reads from it, so a request gets no
        // reply. Each client sets either attemptTimeout or callTimeout to 300 ms and must end in
        // TimeoutCancellationException; use closes each client and then the socket.
        ServerSocket(0).use { silent ->
            listOf<SnowballClient.Config.Builder.() -> Unit>({ attemptTimeout = 300.milliseconds }, { callTimeout = 300.milliseconds }).forEach { timeout ->
                client("http://localhost:${silent.localPort}", timeout).use { assertFailsWith<TimeoutCancellationException> { it.getSnowballUsage(GetSnowballUsageRequest {}) } }
            }
        }
        var sent: HttpRequestBuilder? = null
        // An engine that records the outgoing request and answers 200 with no body, so the test
        // can inspect what the client sent.
        val recorder = object : HttpClientEngine {
            override suspend fun roundTrip(request: HttpRequestBuilder) = HttpCall(request.also { sent = it }, HttpResponse(HttpStatusCode(200)))
        }
        client("https://localhost:443") { httpClient = recorder }.use { it.getSnowballUsage(GetSnowballUsageRequest {}) }
        assertEquals(listOf("localhost", "https://localhost/"), listOf(sent!!.headers["Host"], sent!!.url.toString()))
    }

    @Test fun createAddress() = withClient {
        val id = newAddress()
        assertEquals(id, describeAddress(DescribeAddressRequest { addressId = id }).address?.addressId)
        // An address whose name is empty must be rejected with InvalidAddressException.
        assertFailsWith<InvalidAddressException> { createAddress(CreateAddressRequest { address = Address { name = "" } }) }
    }

    @Test fun describeAddress() = withClient {
        // Sets every Address member, so the round trip through createAddress and describeAddress
        // covers each one.
        val a = Address {
            name = "Ada"; company = "Co"; street1 = "1"; street2 = "2"; street3 = "3"; city = "Sea"; stateOrProvince = "WA"; prefectureOrDistrict = "P"
            landmark = "L"; country = "US"; postalCode = "98101"; phoneNumber = "555"; isRestricted = true; type = AddressType.CustPickup
        }
        val id = createAddress(CreateAddressRequest { address = a }).addressId!!
        val got = describeAddress(DescribeAddressRequest { addressId = id }).address!!
        // addressId is unset on the request, so it is skipped here and checked separately below.
        assertSetMembersMatch(a, got)
        assertEquals(id, got.addressId)
        // An unknown ID yields InvalidResourceException whose resourceType names the kind, here
        // "ADDRESS".
        assertEquals("ADDRESS", assertFailsWith<InvalidResourceException> { describeAddress(DescribeAddressRequest { addressId = "x" }) }.resourceType)
    }

    @Test fun describeAddresses() = withClient {
        val ids = listOf(newAddress(), newAddress())
        // containsAll is used instead of equality because addresses from other tests live in the
        // same server.
        val all = pages { describeAddresses(DescribeAddressesRequest { maxResults = 1; nextToken = it }).run { addresses to nextToken } }
        assertTrue(all.map { it.addressId }.containsAll(ids))
        assertFailsWith<InvalidNextTokenException> { describeAddresses(DescribeAddressesRequest { nextToken = "bogus" }) }
    }

    @Test fun listPickupLocations() = withClient {
        // Two AwsShip addresses and one untyped: the list must hold the first two in creation
        // order and no address of another type.
        val ids = listOf(newAddress(AddressType.AwsShip), newAddress(AddressType.AwsShip), newAddress())
        val all = pages { listPickupLocations(ListPickupLocationsRequest { maxResults = 1; nextToken = it }).run { addresses to nextToken } }
        assertEquals(ids.take(2), all.map { it.addressId }.filter { it in ids })
        assertTrue(all.all { it.type == AddressType.AwsShip })
    }

    @Test fun createJob() = withClient {
        val a = newAddress()
        val f = newAddress()
        val ltp = newLtp()
        val cl = newCluster().clusterId
        val req = CreateJobRequest {
            // Sets every request member, using pricing, cluster and address IDs created above so
            // the references resolve.
            addressId = a; clusterId = cl; description = "full"; deviceConfiguration = DEVICE; forwardingAddressId = f; impactLevel = ImpactLevel.Il4
            jobType = JobType.Export; kmsKeyArn = "kms"; longTermPricingId = ltp; notification = NOTIFICATION; onDeviceServiceConfiguration = ON_DEVICE_SERVICES
            pickupDetails = PICKUP; remoteManagement = RemoteManagement.InstalledAutostart; resources = RESOURCES; roleArn = "role"
            shippingOption = ShippingOption.Express; snowballCapacityPreference = SnowballCapacity.T42; snowballType = SnowballType.EdgeC; taxDocuments = TAX_DOCUMENTS
        }
        val id = createJob(req).jobId!!
        val m = jobMetadata(id)
        // getShippingOption is skipped because the job reports it inside shippingDetails, which is
        // checked below.
        assertSetMembersMatch(req, m, "getShippingOption")
        // deviceConfiguration's snowcone part is also compared whole with equals, not only through
        // members.
        assertEquals(req.deviceConfiguration?.snowconeDeviceConfiguration, m.deviceConfiguration?.snowconeDeviceConfiguration)
        assertEquals(ShippingOption.Express, m.shippingDetails?.shippingOption)
        assertEquals(id, m.jobId)
        assertEquals(JobState.New, m.jobState)
        // An unknown addressId fails with InvalidResourceException.
        assertFailsWith<InvalidResourceException> { createJob(CreateJobRequest { addressId = "x" }) }
    }

    @Test fun describeJob() = withClient {
        // Taken before the job exists, so creationDate can be no earlier.
        val before = Instant.now().epochSecond
        val id = job()
        val r = describeJob(DescribeJobRequest { jobId = id })
        r.jobMetadata!!.run {
            assertEquals(listOf(id, "d"), listOf(jobId, description))
            assertEquals(JobType.Import, jobType)
            assertEquals(SnowballType.Edge, snowballType)
            assertTrue(creationDate!!.epochSecond >= before)
        }
        // assertEquals(0, ...) fails on null, so a job without sub-jobs must return an empty list,
        // not leave the member out.
        assertEquals(0, r.subJobMetadata?.size)
        assertEquals("JOB", assertFailsWith<InvalidResourceException> { describeJob(DescribeJobRequest { jobId = "x" }) }.resourceType)
    }

    @Test fun listJobs() = withClient {
        val ids = listOf(job(), job())
        val all = pages { listJobs(ListJobsRequest { maxResults = 1; nextToken = it }).run { jobListEntries to nextToken } }
        assertTrue(all.map { it.jobId }.containsAll(ids))
        // Entries found through paging must carry the state, type, description and creation date
        // the job was created with.
        all.single { it.jobId == ids[0] }.run {
            assertEquals(JobState.New, jobState)
            assertEquals(JobType.Import, jobType)
            assertEquals(SnowballType.Edge, snowballType)
            assertEquals("d", description)
            assertNotNull(creationDate)
        }
        assertFailsWith<InvalidNextTokenException> { listJobs(ListJobsRequest { nextToken = "bogus" }) }
    }

    @Test fun updateJob() = withClient {
        val id = job()
        val a = newAddress()
        val f = newAddress()
        val req = UpdateJobRequest {
            jobId = id; addressId = a; description = "upd"; forwardingAddressId = f; notification = NOTIFICATION; onDeviceServiceConfiguration = ON_DEVICE_SERVICES
            pickupDetails = PICKUP; resources = RESOURCES; roleArn = "r2"; shippingOption = ShippingOption.NextDay; snowballCapacityPreference = SnowballCapacity.T100
        }
        updateJob(req)
        val m = jobMetadata(id)
        // Same skip as in createJob; the reported shipping option must be the updated NextDay.
        assertSetMembersMatch(req, m, "getShippingOption")
        assertEquals(ShippingOption.NextDay, m.shippingDetails?.shippingOption)
        cancelJob(CancelJobRequest { jobId = id })
        // After cancelJob the job no longer accepts updates: InvalidJobStateException.
        assertFailsWith<InvalidJobStateException> { updateJob(UpdateJobRequest { jobId = id; description = "late" }) }
    }

    @Test fun cancelJob() = withClient {
        val id = job()
        cancelJob(CancelJobRequest { jobId = id })
        assertEquals(JobState.Cancelled, jobMetadata(id).jobState)
        // Cancelling the same job twice fails.
        assertFailsWith<InvalidJobStateException> { cancelJob(CancelJobRequest { jobId = id }) }
    }

    @Test fun updateJobShipmentState() = withClient {
        val id = job()
        // Reporting the device as Returned moves the job to InTransitToAws.
        updateJobShipmentState(UpdateJobShipmentStateRequest { jobId = id; shipmentState = ShipmentState.Returned })
        assertEquals(JobState.InTransitToAws, jobMetadata(id).jobState)
        assertFailsWith<InvalidResourceException> { updateJobShipmentState(UpdateJobShipmentStateRequest { jobId = "x"; shipmentState = ShipmentState.Received }) }
    }

    @Test fun getJobManifest() = withClient {
        val id = job()
        // The manifest URI must contain the job ID; after cancelling, the same call fails with
        // InvalidJobStateException.
        assertContains(getJobManifest(GetJobManifestRequest { jobId = id }).manifestUri!!, id)
        cancelJob(CancelJobRequest { jobId = id })
        assertFailsWith<InvalidJobStateException> { getJobManifest(GetJobManifestRequest { jobId = id }) }
    }

    @Test fun getJobUnlockCode() = withClient {
        // Two jobs must get different unlock codes.
        val (a, b) = listOf(job(), job()).map { id -> getJobUnlockCode(GetJobUnlockCodeRequest { jobId = id }).unlockCode }
        assertNotNull(a)
        assertNotEquals(a, b)
        assertFailsWith<InvalidResourceException> { getJobUnlockCode(GetJobUnlockCodeRequest { jobId = "x" }) }
    }

    @Test fun getSoftwareUpdates() = withClient {
        val id = job()
        assertContains(getSoftwareUpdates(GetSoftwareUpdatesRequest { jobId = id }).updatesUri!!, id)
        cancelJob(CancelJobRequest { jobId = id })
        assertFailsWith<InvalidJobStateException> { getSoftwareUpdates(GetSoftwareUpdatesRequest { jobId = id }) }
    }

    @Test fun getSnowballUsage() = withClient {
        val u = getSnowballUsage(GetSnowballUsageRequest {})
        job()
        assertEquals(10, u.snowballLimit)
        // The job is created between the two readings, so snowballsInUse must rise by exactly one;
        // 3 before gives 4 after.
        assertEquals(u.snowballsInUse!! + 1, getSnowballUsage(GetSnowballUsageRequest {}).snowballsInUse)
    }

    @Test fun createReturnShippingLabel() = withClient {
        val id = job()
        val r = createReturnShippingLabel(CreateReturnShippingLabelRequest { jobId = id; shippingOption = ShippingOption.Standard })
        assertEquals(ShippingLabelStatus.Succeeded, r.status)
        // A second label for the same job fails even when no shippingOption is given.
        assertFailsWith<ReturnShippingLabelAlreadyExistsException> { createReturnShippingLabel(CreateReturnShippingLabelRequest { jobId = id }) }
    }

    @Test fun describeReturnShippingLabel() = withClient {
        val id = job()
        // Before any label exists the call fails with ConflictException whose conflictResource is
        // the job ID.
        val e = assertFailsWith<ConflictException> { describeReturnShippingLabel(DescribeReturnShippingLabelRequest { jobId = id }) }
        assertEquals(id, e.conflictResource)
        createReturnShippingLabel(CreateReturnShippingLabelRequest { jobId = id })
        val r = describeReturnShippingLabel(DescribeReturnShippingLabelRequest { jobId = id })
        assertEquals(ShippingLabelStatus.Succeeded, r.status)
        assertTrue(r.expirationDate!! > Instant.now())
        assertContains(r.returnShippingLabelUri!!, id)
    }

    @Test fun createCluster() = withClient {
        val a = newAddress()
        val f = newAddress()
        val ltp = newLtp()
        // request() builds the same request twice, so equals and hashCode are checked on separate
        // instances.
        fun request() = CreateClusterRequest {
            addressId = a; description = "cl"; forceCreateJobs = true; forwardingAddressId = f; initialClusterSize = 2; jobType = JobType.LocalUse
            kmsKeyArn = "k"; longTermPricingIds = listOf(ltp); notification = NOTIFICATION; onDeviceServiceConfiguration = ON_DEVICE_SERVICES; remoteManagement = RemoteManagement.InstalledOnly
            resources = RESOURCES; roleArn = "r"; shippingOption = ShippingOption.SecondDay; snowballCapacityPreference = SnowballCapacity.T14
            snowballType = SnowballType.EdgeS; taxDocuments = TAX_DOCUMENTS
        }
        val req = request()
        assertEquals(req, request())
        assertEquals(req.hashCode(), request().hashCode())
        val r = createCluster(req)
        val m = cluster(r.clusterId!!)
        // The skipped members are not compared on the cluster; remoteManagement,
        // snowballCapacityPreference and the pricing ID are checked on the first job instead.
        assertSetMembersMatch(req, m, "getForceCreateJobs", "getInitialClusterSize", "getLongTermPricingIds", "getRemoteManagement", "getSnowballCapacityPreference")
        assertEquals(ClusterState.AwaitingQuorum, m.clusterState)
        // initialClusterSize = 2 gives two jobs, the first one master.
        assertEquals(listOf(true, false), r.jobListEntries!!.map { it.isMaster })
        jobMetadata(r.jobListEntries!![0].jobId!!).run {
            assertEquals(listOf(r.clusterId, ltp), listOf(clusterId, longTermPricingId))
            assertEquals(RemoteManagement.InstalledOnly, remoteManagement)
            assertEquals(SnowballCapacity.T14, snowballCapacityPreference)
        }
        assertFailsWith<InvalidResourceException> { createCluster(CreateClusterRequest { addressId = "x" }) }
    }

    @Test fun describeCluster() = withClient {
        val id = newCluster().clusterId!!
        cluster(id).run {
            assertEquals(listOf(id, "c"), listOf(clusterId, description))
            assertNotNull(creationDate)
        }
        assertEquals("CLUSTER", assertFailsWith<InvalidResourceException> { describeCluster(DescribeClusterRequest { clusterId = "x" }) }.resourceType)
    }

    @Test fun listClusters() = withClient {
        val ids = listOf(newCluster().clusterId, newCluster().clusterId)
        val all = pages { listClusters(ListClustersRequest { maxResults = 1; nextToken = it }).run { clusterListEntries to nextToken } }
        assertTrue(all.map { it.clusterId }.containsAll(ids))
        all.single { it.clusterId == ids[0] }.run {
            assertEquals(ClusterState.AwaitingQuorum, clusterState)
            assertEquals("c", description)
            assertNotNull(creationDate)
        }
        assertFailsWith<InvalidNextTokenException> { listClusters(ListClustersRequest { nextToken = "bogus" }) }
    }

    @Test fun listClusterJobs() = withClient {
        val r = newCluster(3)
        val all = pages { listClusterJobs(ListClusterJobsRequest { clusterId = r.clusterId; maxResults = 1; nextToken = it }).run { jobListEntries to nextToken } }
        // Paging must return the cluster's three jobs in the same order as the createCluster
        // reply.
        assertEquals(r.jobListEntries!!.map { it.jobId }, all.map { it.jobId })
        assertFailsWith<InvalidResourceException> { listClusterJobs(ListClusterJobsRequest { clusterId = "x" }) }
    }

    @Test fun updateCluster() = withClient {
        val id = newCluster().clusterId!!
        val a = newAddress()
        val f = newAddress()
        val req = UpdateClusterRequest {
            clusterId = id; addressId = a; description = "u"; forwardingAddressId = f; notification = NOTIFICATION
            onDeviceServiceConfiguration = ON_DEVICE_SERVICES; resources = RESOURCES; roleArn = "r"; shippingOption = ShippingOption.NextDay
        }
        updateCluster(req)
        // No skip list: every member set on the update must appear on the described cluster.
        assertSetMembersMatch(req, cluster(id))
        assertFailsWith<InvalidResourceException> { updateCluster(UpdateClusterRequest { clusterId = "x" }) }
    }

    @Test fun cancelCluster() = withClient {
        val r = newCluster(1)
        cancelCluster(CancelClusterRequest { clusterId = r.clusterId })
        assertEquals(ClusterState.Cancelled, cluster(r.clusterId!!).clusterState)
        // Cancelling a cluster also cancels its job; a second cancel fails with
        // InvalidJobStateException.
        assertEquals(JobState.Cancelled, jobMetadata(r.jobListEntries!![0].jobId!!).jobState)
        assertFailsWith<InvalidJobStateException> { cancelCluster(CancelClusterRequest { clusterId = r.clusterId }) }
    }

    @Test fun createLongTermPricing() = withClient {
        val id = createLongTermPricing(CreateLongTermPricingRequest {
            longTermPricingType = LongTermPricingType.ThreeYear; isLongTermPricingAutoRenew = true; snowballType = SnowballType.Snc1Ssd
        }).longTermPricingId!!
        pricingEntry(id).run {
            assertEquals(LongTermPricingType.ThreeYear, longTermPricingType)
            assertEquals(true, isLongTermPricingAutoRenew)
            assertEquals(SnowballType.Snc1Ssd, snowballType)
        }
        // A request with neither a pricing type nor a Snowball type fails with
        // InvalidResourceException.
        assertFailsWith<InvalidResourceException> { createLongTermPricing(CreateLongTermPricingRequest {}) }
    }

    @Test fun listLongTermPricing() = withClient {
        val id = newLtp()
        newLtp()
        // The job uses id as its pricing entry, which makes it that entry's current active job.
        val j = job { longTermPricingId = id }
        val all = pages { listLongTermPricing(ListLongTermPricingRequest { maxResults = 1; nextToken = it }).run { longTermPricingEntries to nextToken } }
        all.single { it.longTermPricingId == id }.run {
            assertEquals(listOf("Active", j), listOf(longTermPricingStatus, currentActiveJob))
            assertEquals(emptyList(), jobIds)
            // A OneYear entry spans exactly 365 × 86400 = 31,536,000 seconds from start date to
            // end date.
            assertEquals(365L * 86400, longTermPricingEndDate!!.epochSecond - longTermPricingStartDate!!.epochSecond)
        }
        assertFailsWith<InvalidNextTokenException> { listLongTermPricing(ListLongTermPricingRequest { nextToken = "bogus" }) }
    }

    @Test fun updateLongTermPricing() = withClient {
        val id = newLtp()
        val j = job()
        updateLongTermPricing(UpdateLongTermPricingRequest { longTermPricingId = id; replacementJob = j; isLongTermPricingAutoRenew = true })
        // Both updated members must show on the listed entry.
        assertEquals(listOf(j, true), pricingEntry(id).run { listOf(replacementJob, isLongTermPricingAutoRenew) })
        assertFailsWith<InvalidResourceException> { updateLongTermPricing(UpdateLongTermPricingRequest { longTermPricingId = "x" }) }
    }

    @Test fun listCompatibleImages() = withClient {
        job { resources = JobResource { ec2AmiResources = listOf(Ec2AmiResource { amiId = "ami-a" }, Ec2AmiResource { amiId = "ami-b" }) } }
        val all = pages { listCompatibleImages(ListCompatibleImagesRequest { maxResults = 1; nextToken = it }).run { compatibleImages to nextToken } }
        // The server reports each AMI with its ID as name, so the pairs are ("ami-a", "ami-a") and
        // ("ami-b", "ami-b").
        assertTrue(all.map { it.amiId to it.name }.containsAll(listOf("ami-a" to "ami-a", "ami-b" to "ami-b")))
        assertFailsWith<InvalidNextTokenException> { listCompatibleImages(ListCompatibleImagesRequest { nextToken = "bogus" }) }
    }

    @Test fun listServiceVersions() = withClient {
        val dep = DependentService { serviceName = ServiceName.EksAnywhere; serviceVersion = ServiceVersion { version = "0.19.2" } }
        // Each page must echo the requested serviceName and dependentServices, asserted inside the
        // page function before returning the versions.
        val all = pages {
            listServiceVersions(ListServiceVersionsRequest { serviceName = ServiceName.Kubernetes; dependentServices = listOf(dep); maxResults = 1; nextToken = it }).run {
                assertEquals(ServiceName.Kubernetes, serviceName)
                assertSetMembersMatch(dep, dependentServices!!.single())
                serviceVersions to nextToken
            }
        }
        // Across all pages the versions come back as "1.28" then "1.29".
        assertEquals(listOf("1.28", "1.29"), all.map { it.version })
        // An unrecognised service name built with SdkUnknown fails with InvalidResourceException.
        assertFailsWith<InvalidResourceException> { listServiceVersions(ListServiceVersionsRequest { serviceName = ServiceName.SdkUnknown("X") }) }
    }
}
