/*
 * NFS service settings with value equality. equals and hashCode both go through fields(), so two
 * instances with storageLimit 5 and the same storageUnit are equal and hash alike.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class NfsOnDeviceServiceConfiguration private constructor(builder: Builder) {
    /**
     * Non-null Int: when the builder never sets it, the value is 0, not null.
     */
    val storageLimit: Int = builder.storageLimit
    val storageUnit: StorageUnit? = builder.storageUnit

    companion object {
        operator fun invoke(block: Builder.() -> Unit): NfsOnDeviceServiceConfiguration = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is NfsOnDeviceServiceConfiguration && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(storageLimit, storageUnit)

    @SdkDsl
    class Builder {
        var storageLimit: Int = 0
        var storageUnit: StorageUnit? = null

        @PublishedApi
        internal fun build(): NfsOnDeviceServiceConfiguration = NfsOnDeviceServiceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
