// Example: creates an address and a job for it, describes the job and lists the jobs. It talks to
// the endpoint URL given as its argument, or else to the service stand-in started in-process.
package example

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.snowball.SnowballClient
import aws.sdk.kotlin.services.snowball.model.Address
import aws.sdk.kotlin.services.snowball.model.CreateAddressRequest
import aws.sdk.kotlin.services.snowball.model.CreateJobRequest
import aws.sdk.kotlin.services.snowball.model.DescribeJobRequest
import aws.sdk.kotlin.services.snowball.model.JobType
import aws.sdk.kotlin.services.snowball.model.ListJobsRequest
import aws.sdk.kotlin.services.snowball.model.ShippingOption
import aws.sdk.kotlin.services.snowball.model.SnowballType
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import kotlinx.coroutines.runBlocking
import standin.snowball.SnowballStandIn

/**
 * runBlocking lets the suspend client calls run from a plain main; the flow is sequential, each
 * call awaiting the previous one.
 */
fun main(args: Array<String>): Unit = runBlocking {
    // With no arguments the in-process service is started and its endpoint used; with any argument
    // standIn stays null and nothing is started.
    val standIn = if (args.isEmpty()) SnowballStandIn().start() else null
    SnowballClient {
        region = "us-west-2"
        // standIn is non-null exactly when args is empty, so the !! is reached only in that case;
        // a given URL also makes the endpoint resolver skip region.
        endpointUrl = args.firstOrNull() ?: standIn!!.endpointUrl
        credentialsProvider = StaticCredentialsProvider(Credentials("EXAMPLEKEYID", "example-secret"))
    }.use { client ->
        val addressId = client.createAddress(CreateAddressRequest {
            address = Address {
                name = "Ada Lovelace"
                street1 = "12 Example Street"
                city = "Seattle"
                stateOrProvince = "WA"
                country = "US"
                postalCode = "98101"
            }
        }).addressId
        val jobId = client.createJob(CreateJobRequest {
            // The local addressId from createAddress feeds the job, so the address must be created
            // first; the this. prefix targets the builder property, since the bare name resolves
            // to the local val.
            this.addressId = addressId
            jobType = JobType.Import
            snowballType = SnowballType.Edge
            shippingOption = ShippingOption.SecondDay
            description = "example import"
        }).jobId
        // jobMetadata may be null, hence the ?. chains below, which then print null instead of
        // failing.
        val job = client.describeJob(DescribeJobRequest { this.jobId = jobId }).jobMetadata
        println("created job ${job?.jobId} in state ${job?.jobState?.value} at address $addressId")
        // A null jobListEntries skips the loop entirely.
        client.listJobs(ListJobsRequest {}).jobListEntries?.forEach {
            println("listed job ${it.jobId}: ${it.jobState?.value} ${it.description}")
        }
    }
    // Runs after use has closed the client; standIn is null when an external endpoint was given,
    // so nothing is stopped then.
    standIn?.stop()
}
