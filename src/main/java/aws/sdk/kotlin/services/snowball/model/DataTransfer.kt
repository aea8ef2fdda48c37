/*
 * Four Long counters for transfer progress, bytes and objects done against their totals, each
 * nullable and copied from the Builder once.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DataTransfer private constructor(builder: Builder) {
    /**
     * No relation is enforced: bytesTransferred can exceed totalBytes, and any counter can be null
     * while others are set.
     */
    val bytesTransferred: Long? = builder.bytesTransferred
    val objectsTransferred: Long? = builder.objectsTransferred
    val totalBytes: Long? = builder.totalBytes
    val totalObjects: Long? = builder.totalObjects

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DataTransfer = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var bytesTransferred: Long? = null
        var objectsTransferred: Long? = null
        var totalBytes: Long? = null
        var totalObjects: Long? = null

        @PublishedApi
        internal fun build(): DataTransfer = DataTransfer(this)

        internal fun correctErrors(): Builder = this
    }
}
