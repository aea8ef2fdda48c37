/*
 * Checks the serde layer with no server. Deserializers get canned JSON through read, error replies
 * go through fails, serializers are checked on the text of the request body, and
 * EndpointResolverAdapter is resolved from built config. The tests pin the rules the code follows:
 * typed exceptions by error code, unknown members skipped, nulls dropped from lists, unknown enum
 * values kept and only set members written.
 */
package aws.sdk.kotlin.services.snowball

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.snowball.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.snowball.model.*
import aws.sdk.kotlin.services.snowball.serde.*
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.*
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import java.time.Instant
import kotlin.test.*

class SerdeRulesTest {
    // Passes the JSON as the payload argument of a call with the given status (200 by default) and
    // an empty response body, so the deserializer must read the payload, not the body.
    private fun <T> HttpDeserializer.NonStreaming<T>.read(json: String, status: Int = 200): T = deserialize(
        ExecutionContext(), HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), Headers(), HttpBody.Empty)), json.toByteArray(),
    )

    // Builds an error document with __type set to code, Message "bad <status>" and any extra
    // members, then asserts that exactly type E is thrown (a subclass fails the class check) with
    // matching message and metadata. For example "com.amazonaws.snowball#InvalidResourceException"
    // at 400 expects errorCode "InvalidResourceException", errorMessage "bad 400" and status 400.
    private inline fun <reified E : SnowballException> HttpDeserializer.NonStreaming<*>.fails(code: String, status: Int = 400, extra: String = ""): E {
        val e = assertFailsWith<E> { read("""{"__type":"$code","Message":"bad $status"$extra}""", status) }
        assertEquals(E::class, e::class)
        assertEquals("bad $status", e.message)
        e.sdkErrorMetadata.run { assertEquals(listOf(code.substringAfter('#'), "bad $status", status), listOf(errorCode, errorMessage, statusCode)) }
        return e
    }

    // Each line ties one operation's deserializer to the exception its code must become; extra
    // members such as ResourceType or ConflictResource must land on the typed exception.
    @Test fun errorRepliesBecomeTheirExceptions() {
        assertEquals("CLUSTER", DescribeClusterOperationDeserializer().fails<InvalidResourceException>("InvalidResourceException", 400, ""","ResourceType":"CLUSTER"""").resourceType)
        ListPickupLocationsOperationDeserializer().fails<InvalidResourceException>("InvalidResourceException", 404)
        CreateAddressOperationDeserializer().fails<UnsupportedAddressException>("UnsupportedAddressException")
        GetJobManifestOperationDeserializer().fails<InvalidJobStateException>("InvalidJobStateException", 409)
        CancelJobOperationDeserializer().fails<KmsRequestFailedException>("KMSRequestFailedException")
        DescribeJobOperationDeserializer().fails<InvalidResourceException>("com.amazonaws.snowball#InvalidResourceException")
        assertEquals("j1", DescribeReturnShippingLabelOperationDeserializer().fails<ConflictException>("ConflictException", 409, ""","ConflictResource":"j1"""").conflictResource)
        // A code no table lists gives a plain SnowballException.
        ListJobsOperationDeserializer().fails<SnowballException>("NoSuchThingException", 500)
        // A code that other operations map still becomes a plain SnowballException here, so each
        // operation has its own code table.
        GetSnowballUsageOperationDeserializer().fails<SnowballException>("InvalidResourceException")
        // A body that is not JSON: the parse failure must be the cause, and the metadata has no
        // error code but keeps status 502.
        val e = assertFailsWith<SnowballException> { ListJobsOperationDeserializer().read("<html>oops</html>", 502) }
        assertEquals(SnowballException::class, e::class)
        assertNotNull(e.cause)
        assertEquals(listOf(null, 502), listOf(e.sdkErrorMetadata.errorCode, e.sdkErrorMetadata.statusCode))
    }

    @Test fun repliesSkipUnknownMembersDropNullsAndKeepUnknownEnums() {
        // The payload mixes unknown members X and Y with nested values, null list items and
        // explicit nulls; reading must skip X and Y, drop both null entries and leave Description
        // and NextToken null.
        val l = ListJobsOperationDeserializer().read(
            """{"X":{"a":[1,{"b":[]}]},"JobListEntries":[null,{"JobId":"j","Y":[{"z":{}}],"Description":null,"JobState":"Melted","IsMaster":true},null],"NextToken":null}""",
        )
        assertNull(l.nextToken)
        l.jobListEntries!!.single().run {
            assertEquals(listOf("j", null), listOf(jobId, description))
            // Unknown enum text survives as SdkUnknown instead of failing the read.
            assertEquals(JobState.SdkUnknown("Melted"), jobState)
            assertTrue(isMaster)
        }
        val r = DescribeJobOperationDeserializer().read(
            """{"JobMetadata":{"JobId":"k","Extra":{"n":[{"o":{}}]},"CreationDate":1700000000.5,"SnowballId":"sb","SnowballType":"V9",
            "DataTransferProgress":{"BytesTransferred":1,"ObjectsTransferred":2,"TotalBytes":3,"TotalObjects":4,"Q":[]},
            "JobLogInfo":{"JobCompletionReportURI":"c","JobSuccessLogURI":"s","JobFailureLogURI":"f"},
            "ShippingDetails":{"ShippingOption":"EXPRESS","InboundShipment":{"Status":"in","TrackingNumber":"1"},"OutboundShipment":{"Status":"out","TrackingNumber":"2"}}},
            "SubJobMetadata":[null,{"JobId":"s1"}]}""",
        )
        // The null sub-job entry is dropped, leaving only "s1".
        assertEquals(listOf("s1"), r.subJobMetadata!!.map { it.jobId })
        r.jobMetadata!!.run {
            assertEquals(listOf("k", "sb"), listOf(jobId, snowballId))
            // A fractional epoch-seconds number: 1700000000.5 becomes 1_700_000_000 seconds plus
            // 500_000_000 nanoseconds.
            assertEquals(Instant.ofEpochSecond(1_700_000_000, 500_000_000), creationDate)
            assertEquals(SnowballType.SdkUnknown("V9"), snowballType)
            dataTransferProgress!!.run { assertEquals(listOf(1L, 2L, 3L, 4L), listOf(bytesTransferred, objectsTransferred, totalBytes, totalObjects)) }
            jobLogInfo!!.run { assertEquals(listOf("c", "s", "f"), listOf(jobCompletionReportUri, jobSuccessLogUri, jobFailureLogUri)) }
            shippingDetails!!.run {
                assertEquals(ShippingOption.Express, shippingOption)
                assertEquals(listOf("in", "1", "out", "2"), listOf(inboundShipment?.status, inboundShipment?.trackingNumber, outboundShipment?.status, outboundShipment?.trackingNumber))
            }
        }
    }

    @Test fun requestsWriteOnlySetMembers() {
        val cx = ExecutionContext()
        // Reads the body as text; the cast fails if a serializer produced any other body type.
        fun body(b: HttpRequestBuilder) = (b.body as HttpBody.Bytes).bytes.decodeToString()
        val b = CancelJobOperationSerializer().serialize(cx, CancelJobRequest { jobId = "j" })
        assertEquals(listOf<Any?>("""{"JobId":"j"}""", HttpMethod.POST, "/", "application/x-amz-json-1.1"), listOf(body(b), b.method, b.url.path.encoded, b.headers["Content-Type"]))
        // Only the set member appears; nothing unset is written as null.
        assertEquals("""{"MaxResults":5}""", body(ListJobsOperationSerializer().serialize(cx, ListJobsRequest { maxResults = 5 })))
        // A request with nothing set still gets the "{}" body.
        assertEquals("{}", body(CreateJobOperationSerializer().serialize(cx, CreateJobRequest {})))
        assertEquals("{}", body(GetSnowballUsageOperationSerializer().serialize(cx, GetSnowballUsageRequest {})))
        val u = UpdateJobRequest { notification = Notification { snsTopicArn = "s" }; pickupDetails = PickupDetails { identificationExpirationDate = Instant.ofEpochSecond(1_700_000_000, 500_000_000) } }
        // Nested structures go through their own serializers, and the timestamp is written back as
        // fractional epoch seconds, the reverse of the read above.
        assertEquals("""{"Notification":{"SnsTopicARN":"s"},"PickupDetails":{"IdentificationExpirationDate":1700000000.5}}""", body(UpdateJobOperationSerializer().serialize(cx, u)))
    }

    @Test fun endpointComesFromUrlElseRegionElseFails() = runBlocking {
        // Builds an adapter from a config that has static credentials plus whatever the block
        // sets.
        fun r(b: SnowballClient.Config.Builder.() -> Unit) = EndpointResolverAdapter(
            SnowballClient.Config.Builder().apply { credentialsProvider = StaticCredentialsProvider(Credentials("a", "b")); b() }.build(),
        )
        // endpointUrl wins over region.
        assertEquals("http://h:1", r { region = "eu-west-1"; endpointUrl = "http://h:1" }.resolve(ExecutionContext()).uri)
        assertEquals("https://snowball.eu-west-1.amazonaws.com", r { region = "eu-west-1" }.resolve(ExecutionContext()).uri)
        // With neither region nor URL, resolve throws IllegalStateException.
        assertFailsWith<IllegalStateException> { r {}.resolve(ExecutionContext()) }
        // Makes the runBlocking result, and with it the test's return type, Unit instead of the
        // throwable returned above.
        Unit
    }
}
