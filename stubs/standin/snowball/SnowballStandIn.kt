// Stand-in for the Snowball job-management service, used by the example and the tests.
package standin.snowball

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.UUID

private typealias Rec = MutableMap<String, Any?>

private const val PREFIX = "AWSIESnowballJobManagementService."
private const val BASE = "https://snowball-standin.invalid"
private const val DAY = 86_400L
private val FACTORY = JsonFactory()
private val NONE = emptyMap<String, Any?>()
private val ENDED = setOf("Cancelled", "Complete")
private val TERMS = mapOf("OneMonth" to 30L, "OneYear" to 365L, "ThreeYear" to 1095L)
private val JOB_ENTRY = setOf("JobId", "JobState", "JobType", "SnowballType", "CreationDate", "Description")
private val CLUSTER_ENTRY = setOf("ClusterId", "ClusterState", "CreationDate", "Description")
private val CLUSTER_ONLY = setOf("InitialClusterSize", "ForceCreateJobs", "LongTermPricingIds")
private val SERVICES = listOf("KUBERNETES", "EKS_ANYWHERE")
private val EKSA_K8S = listOf("0.18.7" to "1.27", "0.18.7" to "1.28", "0.19.2" to "1.28", "0.19.2" to "1.29")

private class Fault(val code: String, msg: String, val status: Int = 400, val extra: Map<String, Any?> = NONE) : Exception(msg)

private fun readJson(p: JsonParser): Any? = when (p.currentToken()) {
    JsonToken.START_OBJECT -> linkedMapOf<String, Any?>().also { m ->
        while (p.nextToken() == JsonToken.FIELD_NAME) { val k = p.currentName(); p.nextToken(); m[k] = readJson(p) }
    }
    JsonToken.START_ARRAY -> mutableListOf<Any?>().also { l -> while (p.nextToken() != JsonToken.END_ARRAY) l.add(readJson(p)) }
    JsonToken.VALUE_STRING -> p.text
    JsonToken.VALUE_NUMBER_INT -> p.numberValue
    JsonToken.VALUE_NUMBER_FLOAT -> p.decimalValue
    JsonToken.VALUE_TRUE -> true
    JsonToken.VALUE_FALSE -> false
    JsonToken.VALUE_NULL -> null
    else -> throw Fault("SerializationException", "Malformed JSON body")
}

@Suppress("UNCHECKED_CAST")
private fun parseBody(bytes: ByteArray): Rec = try {
    FACTORY.createParser(bytes).use { p ->
        val v = if (p.nextToken() == JsonToken.START_OBJECT) readJson(p) else null
        if (v !is MutableMap<*, *> || p.nextToken() != null) throw Fault("SerializationException", "Request body must be a JSON object")
        v as Rec
    }
} catch (e: JsonProcessingException) {
    throw Fault("SerializationException", "Malformed JSON body")
}

private fun writeJson(g: JsonGenerator, v: Any?) {
    when (v) {
        is Map<*, *> -> {
            g.writeStartObject()
            for ((k, x) in v) if (x != null) { g.writeFieldName(k.toString()); writeJson(g, x) }
            g.writeEndObject()
        }
        is List<*> -> { g.writeStartArray(); v.forEach { writeJson(g, it) }; g.writeEndArray() }
        is String -> g.writeString(v)
        is Boolean -> g.writeBoolean(v)
        is Number -> g.writeNumber(v.toString())
        else -> g.writeNull()
    }
}

private fun toJson(v: Any?): ByteArray =
    ByteArrayOutputStream().also { o -> FACTORY.createGenerator(o).use { writeJson(it, v) } }.toByteArray()

private fun now(): Long = System.currentTimeMillis() / 1000
private fun newId(prefix: String): String = prefix + UUID.randomUUID()
private fun given(r: Map<String, Any?>, vararg drop: String): Map<String, Any?> = r.filter { it.value != null && it.key !in drop }

public class SnowballStandIn(private val snowballLimit: Int = 10) {
    @Volatile private var server: HttpServer? = null
    private val lock = Any()
    private val addresses = LinkedHashMap<String, Rec>()
    private val jobs = LinkedHashMap<String, Rec>()
    private val clusters = LinkedHashMap<String, Rec>()
    private val pricings = LinkedHashMap<String, Rec>()
    private val labels = HashMap<String, Rec>()
    private val tokens = HashMap<String, Int>()

    public val port: Int get() = server?.address?.port ?: throw IllegalStateException("Stand-in not started")
    public val endpointUrl: String get() = "http://127.0.0.1:$port"

    public fun start(port: Int = 0): SnowballStandIn {
        check(server == null) { "Stand-in already started" }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { createContext("/", ::handle); start() }
        return this
    }

    public fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val (status, reply) = try {
            200 to respond(ex, ex.requestBody.readBytes())
        } catch (f: Fault) {
            f.status to mapOf("__type" to f.code, "Message" to f.message) + f.extra
        } catch (e: Exception) {
            500 to mapOf("__type" to "InternalFailure", "Message" to e.toString())
        }
        val out = toJson(reply)
        ex.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun respond(ex: HttpExchange, body: ByteArray): Map<String, Any?> {
        // Only the Authorization scheme prefix is checked and the signature is never verified; the
        // real Snowball service rejects a mismatched SigV4 signature.
        if (ex.requestHeaders.getFirst("Authorization")?.startsWith("AWS4-HMAC-SHA256 ") != true)
            throw Fault("MissingAuthenticationTokenException", "Missing Authentication Token", 403)
        val target = ex.requestHeaders.getFirst("X-Amz-Target").orEmpty()
        val op = ops[target.removePrefix(PREFIX)]?.takeIf { target.startsWith(PREFIX) }
            ?: throw Fault("UnknownOperationException", "Unknown operation: $target")
        val r = parseBody(body)
        return synchronized(lock) { op(r) }
    }

    private fun find(m: Map<String, Rec>, id: Any?, type: String): Rec = (id as? String)?.let { m[it] }
        ?: throw Fault("InvalidResourceException", "Unknown $type: $id", extra = mapOf("ResourceType" to type))

    private fun job(r: Map<String, Any?>): Rec = find(jobs, r["JobId"], "JOB")

    private fun open(r: Map<String, Any?>): Rec = job(r).also {
        if (it["JobState"] == "Cancelled") throw Fault("InvalidJobStateException", "Job ${it["JobId"]} is cancelled")
    }

    private fun checkAddresses(m: Map<String, Any?>) {
        find(addresses, m["AddressId"], "ADDRESS")
        m["ForwardingAddressId"]?.let { find(addresses, it, "ADDRESS") }
    }

    private fun merge(rec: Rec, r: Rec, key: String, checkAddr: Boolean = true): Map<String, Any?> {
        val add = given(r, key)
        if (checkAddr) checkAddresses(rec + add)
        rec += add
        return NONE
    }

    /**
     * Only addresses, cluster and pricing ids are checked against stored records; the real
     * CreateJob also rejects invalid field combinations with InvalidInputCombinationException.
     */
    private fun createJob(r: Map<String, Any?>): Rec {
        val j = linkedMapOf<String, Any?>()
        r["ClusterId"]?.let { j += find(clusters, it, "CLUSTER") - "ClusterState" - "CreationDate" }
        j += given(r)
        checkAddresses(j)
        val ltp = j["LongTermPricingId"]?.let { find(pricings, it, "LONG_TERM_PRICING") }
        val id = newId("JID")
        j += mapOf("JobId" to id, "JobState" to "New", "CreationDate" to now())
        jobs[id] = j
        // Nothing here adds the job to the pricing record's JobIds; only CurrentActiveJob is set,
        // while the real service lists the jobs tied to a long-term pricing in JobIds.
        ltp?.set("CurrentActiveJob", id)
        return j
    }

    /**
     * DescribeJob gets only the shipping option in ShippingDetails and an empty SubJobMetadata;
     * the real service also reports shipment tracking and, for export jobs, their job parts.
     */
    private fun metadata(j: Rec): Map<String, Any?> =
        j + (j["ShippingOption"]?.let { mapOf("ShippingDetails" to mapOf("ShippingOption" to it)) } ?: NONE)

    /**
     * IsMaster here marks each cluster's first-created job; the real service uses it for the main
     * job of an export request, which has job parts instead of a device.
     */
    private fun entry(j: Rec): Map<String, Any?> = j.filterKeys { it in JOB_ENTRY } +
        ("IsMaster" to (j["ClusterId"] != null && jobs.values.first { it["ClusterId"] == j["ClusterId"] } === j))

    private fun page(r: Rec, items: List<Any?>, key: String, extra: Map<String, Any?> = NONE): Map<String, Any?> {
        val start = r["NextToken"]?.let { t -> (t as? String)?.let { tokens[it] } ?: throw Fault("InvalidNextTokenException", "Unknown NextToken: $t") } ?: 0
        // MaxResults above 100 is honoured here, while the real service allows at most 100.
        val max = (r["MaxResults"] as? Number)?.toInt()?.takeIf { it > 0 } ?: 100
        val end = minOf(items.size, start + max)
        val out = linkedMapOf(key to items.subList(minOf(start, end), end)) + extra
        if (end >= items.size) return out
        val token = UUID.randomUUID().toString()
        tokens[token] = end
        return out + ("NextToken" to token)
    }

    private fun unlockCode(id: String): String =
        UUID.nameUUIDFromBytes(id.toByteArray()).toString().replace("-", "").chunked(5).take(5).joinToString("-")

    private fun serviceVersions(r: Rec): Map<String, Any?> {
        val svc = r["ServiceName"]
        val deps = (r["DependentServices"] as? List<*>).orEmpty().map { d ->
            val m = d as? Map<*, *> ?: throw Fault("InvalidResourceException", "Malformed DependentService")
            m["ServiceName"] to (m["ServiceVersion"] as? Map<*, *>)?.get("Version")
        }
        if (svc !in SERVICES || deps.any { it.first !in SERVICES }) throw Fault("InvalidResourceException", "Unknown service name")
        val k8s = svc == "KUBERNETES"
        val versions = EKSA_K8S.map { if (k8s) it.second else it.first }.distinct().filter { v ->
            deps.all { (ds, dv) -> dv == null || if (ds == svc) v == dv else (if (k8s) dv to v else v to dv) in EKSA_K8S }
        }
        return page(r, versions.map { mapOf("Version" to it) }, "ServiceVersions", mapOf("ServiceName" to svc, "DependentServices" to r["DependentServices"]))
    }

    private val ops: Map<String, (Rec) -> Map<String, Any?>> = mapOf(
        "CreateAddress" to { r: Rec ->
            @Suppress("UNCHECKED_CAST")
            val a = LinkedHashMap(r["Address"] as? Map<String, Any?> ?: throw Fault("InvalidAddressException", "Address is required"))
            listOf("Name", "Street1", "City", "Country", "PostalCode").firstOrNull { (a[it] as? String).isNullOrBlank() }
                ?.let { throw Fault("InvalidAddressException", "Address $it must not be empty") }
            val id = newId("ADID")
            a["AddressId"] = id
            addresses[id] = a
            mapOf("AddressId" to id)
        },
        "DescribeAddress" to { r: Rec -> mapOf("Address" to find(addresses, r["AddressId"], "ADDRESS")) },
        "DescribeAddresses" to { r: Rec -> page(r, addresses.values.toList(), "Addresses") },
        "ListPickupLocations" to { r: Rec -> page(r, addresses.values.filter { it["Type"] == "AWS_SHIP" }, "Addresses") },
        "CreateJob" to { r: Rec -> mapOf("JobId" to createJob(r)["JobId"]) },
        "DescribeJob" to { r: Rec -> mapOf("JobMetadata" to metadata(job(r)), "SubJobMetadata" to emptyList<Any>()) },
        "ListJobs" to { r: Rec -> page(r, jobs.values.map(::entry), "JobListEntries") },
        "UpdateJob" to { r: Rec ->
            val j = job(r)
            if (j["JobState"] != "New") throw Fault("InvalidJobStateException", "Job ${j["JobId"]} is ${j["JobState"]}, not New")
            merge(j, r, "JobId")
        },
        "CancelJob" to { r: Rec ->
            val j = job(r)
            // Any job not yet Cancelled or Complete can be cancelled here, even one with the
            // customer; the real service allows cancelling only before the job reaches
            // PreparingAppliance.
            if (j["JobState"] in ENDED) throw Fault("InvalidJobStateException", "Job ${j["JobId"]} is already ${j["JobState"]}")
            j["JobState"] = "Cancelled"
            NONE
        },
        "UpdateJobShipmentState" to { r: Rec ->
            val j = job(r)
            // Jobs change state only through calls such as this one; the real service moves them
            // through preparation, shipping and processing states by itself.
            val state = when (r["ShipmentState"]) {
                "RECEIVED" -> "WithCustomer"
                "RETURNED" -> "InTransitToAWS"
                else -> throw Fault("InvalidJobStateException", "Unknown ShipmentState: ${r["ShipmentState"]}")
            }
            if (j["JobState"] in ENDED) throw Fault("InvalidJobStateException", "Job ${j["JobId"]} is ${j["JobState"]}")
            j["JobState"] = state
            NONE
        },
        "GetJobManifest" to { r: Rec -> mapOf("ManifestURI" to "$BASE/manifests/${open(r)["JobId"]}.bin") },
        "GetJobUnlockCode" to { r: Rec -> mapOf("UnlockCode" to unlockCode(open(r)["JobId"] as String)) },
        "GetSoftwareUpdates" to { r: Rec -> mapOf("UpdatesURI" to "$BASE/updates/${open(r)["JobId"]}") },
        "GetSnowballUsage" to { _: Rec ->
            mapOf("SnowballLimit" to snowballLimit, "SnowballsInUse" to jobs.values.count { it["JobState"] !in ENDED })
        },
        "CreateReturnShippingLabel" to { r: Rec ->
            val id = open(r)["JobId"] as String
            if (id in labels) throw Fault("ReturnShippingLabelAlreadyExistsException", "A return shipping label already exists for $id")
            // Labels succeed at once and, like manifest and update links, point at the reserved
            // .invalid domain; the real service can report InProgress and returns presigned Amazon
            // S3 URLs.
            labels[id] = linkedMapOf("Status" to "Succeeded", "ExpirationDate" to now() + 30 * DAY, "ReturnShippingLabelURI" to "$BASE/labels/$id.pdf")
            mapOf("Status" to "Succeeded")
        },
        "DescribeReturnShippingLabel" to { r: Rec ->
            val id = job(r)["JobId"] as String
            labels[id] ?: throw Fault("ConflictException", "No return shipping label for $id", extra = mapOf("ConflictResource" to id))
        },
        "CreateCluster" to { r: Rec ->
            val c = LinkedHashMap(given(r, *CLUSTER_ONLY.toTypedArray()))
            checkAddresses(c)
            val ltps = (r["LongTermPricingIds"] as? List<*>).orEmpty().onEach { find(pricings, it, "LONG_TERM_PRICING") }
            val id = newId("CID")
            c += mapOf("ClusterId" to id, "ClusterState" to "AwaitingQuorum", "CreationDate" to now())
            clusters[id] = c
            val n = ((r["InitialClusterSize"] as? Number)?.toInt() ?: 0).coerceIn(0, 100)
            val created = (0 until n).map { i -> createJob(mapOf("ClusterId" to id, "LongTermPricingId" to ltps.getOrNull(i))) }
            mapOf("ClusterId" to id, "JobListEntries" to created.map(::entry))
        },
        "DescribeCluster" to { r: Rec -> mapOf("ClusterMetadata" to find(clusters, r["ClusterId"], "CLUSTER")) },
        "ListClusters" to { r: Rec -> page(r, clusters.values.map { c -> c.filterKeys { it in CLUSTER_ENTRY } }, "ClusterListEntries") },
        "ListClusterJobs" to { r: Rec ->
            val id = find(clusters, r["ClusterId"], "CLUSTER")["ClusterId"]
            page(r, jobs.values.filter { it["ClusterId"] == id }.map(::entry), "JobListEntries")
        },
        "UpdateCluster" to { r: Rec -> merge(find(clusters, r["ClusterId"], "CLUSTER"), r, "ClusterId") },
        "CancelCluster" to { r: Rec ->
            val c = find(clusters, r["ClusterId"], "CLUSTER")
            if (c["ClusterState"] == "Cancelled") throw Fault("InvalidJobStateException", "Cluster ${c["ClusterId"]} is already Cancelled")
            c["ClusterState"] = "Cancelled"
            jobs.values.filter { it["ClusterId"] == c["ClusterId"] }.forEach { it["JobState"] = "Cancelled" }
            NONE
        },
        "CreateLongTermPricing" to { r: Rec ->
            val type = r["LongTermPricingType"]
            val days = TERMS[type] ?: throw Fault("InvalidResourceException", "Unknown LongTermPricingType: $type")
            val id = newId("LTPID")
            val start = now()
            pricings[id] = linkedMapOf(
                "LongTermPricingId" to id, "LongTermPricingStartDate" to start, "LongTermPricingEndDate" to start + days * DAY,
                "LongTermPricingType" to type, "LongTermPricingStatus" to "Active",
                "IsLongTermPricingAutoRenew" to (r["IsLongTermPricingAutoRenew"] as? Boolean ?: false),
                "SnowballType" to r["SnowballType"], "JobIds" to emptyList<String>(),
            )
            mapOf("LongTermPricingId" to id)
        },
        "ListLongTermPricing" to { r: Rec -> page(r, pricings.values.toList(), "LongTermPricingEntries") },
        "UpdateLongTermPricing" to { r: Rec ->
            val p = find(pricings, r["LongTermPricingId"], "LONG_TERM_PRICING")
            r["ReplacementJob"]?.let { find(jobs, it, "JOB") }
            merge(p, r, "LongTermPricingId", checkAddr = false)
        },
        "ListCompatibleImages" to { r: Rec ->
            val amis = jobs.values.flatMap { ((it["Resources"] as? Map<*, *>)?.get("Ec2AmiResources") as? List<*>).orEmpty() }
                .mapNotNull { (it as? Map<*, *>)?.get("AmiId") as? String }.distinct()
            // Images come only from AMI ids in stored jobs' resources, each named by its id; the
            // real service lists the account's EC2 AMIs that Snow devices support.
            page(r, amis.map { mapOf("AmiId" to it, "Name" to it) }, "CompatibleImages")
        },
        "ListServiceVersions" to { r: Rec -> serviceVersions(r) },
    )
}

public fun main(args: Array<String>) {
    val standIn = SnowballStandIn().start(args.firstOrNull()?.toInt() ?: 8080)
    println(standIn.endpointUrl)
    Thread.currentThread().join()
}
