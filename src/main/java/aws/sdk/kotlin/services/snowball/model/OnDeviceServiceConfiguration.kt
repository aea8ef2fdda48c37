/*
 * Groups the per-service configurations, each nullable, into one value compared by content. equals
 * and hashCode both use fields(), so equality rests on the nested types' own equals. The NFS and
 * S3 ones shown compare by their fields.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class OnDeviceServiceConfiguration private constructor(builder: Builder) {
    val nfsOnDeviceService: NfsOnDeviceServiceConfiguration? = builder.nfsOnDeviceService
    val tgwOnDeviceService: TgwOnDeviceServiceConfiguration? = builder.tgwOnDeviceService
    val eksOnDeviceService: EksOnDeviceServiceConfiguration? = builder.eksOnDeviceService
    val s3OnDeviceService: S3OnDeviceServiceConfiguration? = builder.s3OnDeviceService

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): OnDeviceServiceConfiguration = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is OnDeviceServiceConfiguration && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /**
     * Any property left out of this list is ignored by both equals and hashCode.
     */
    private fun fields() = listOf(nfsOnDeviceService, tgwOnDeviceService, eksOnDeviceService, s3OnDeviceService)

    @SdkDsl
    class Builder {
        var nfsOnDeviceService: NfsOnDeviceServiceConfiguration? = null
        var tgwOnDeviceService: TgwOnDeviceServiceConfiguration? = null
        var eksOnDeviceService: EksOnDeviceServiceConfiguration? = null
        var s3OnDeviceService: S3OnDeviceServiceConfiguration? = null

        @PublishedApi
        internal fun build(): OnDeviceServiceConfiguration = OnDeviceServiceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
