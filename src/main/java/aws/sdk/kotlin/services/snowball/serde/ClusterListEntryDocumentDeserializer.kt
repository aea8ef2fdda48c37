/*
 * Reads one cluster list entry object from a deserializer that the caller has positioned at it,
 * and returns the built ClusterListEntry. Keys are matched to descriptors by index, unknown keys
 * are skipped, and the loop ends when the object closes.
 */
package aws.sdk.kotlin.services.snowball.serde

import aws.sdk.kotlin.services.snowball.model.*
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeClusterListEntryDocument(deserializer: Deserializer): ClusterListEntry {
    val builder = ClusterListEntry.Builder()
    val CLUSTERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClusterId"))
    val CLUSTERSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ClusterState"))
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLUSTERID_DESCRIPTOR)
        field(CLUSTERSTATE_DESCRIPTOR)
        field(CREATIONDATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CLUSTERID_DESCRIPTOR.index -> builder.clusterId = deserializeString()
                // The state arrives as a string and is mapped to the enum with
                // ClusterState.fromValue.
                CLUSTERSTATE_DESCRIPTOR.index -> builder.clusterState = ClusterState.fromValue(deserializeString())
                // CreationDate is read as a number of seconds since the epoch.
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder after every key present has been read, and before build.
    builder.correctErrors()
    return builder.build()
}
