/*
 * Holds two nullable version strings with value equality. equals and hashCode compare the list of
 * both fields, so instances built from the same strings are equal and hash alike.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class EksOnDeviceServiceConfiguration private constructor(builder: Builder) {
    val kubernetesVersion: String? = builder.kubernetesVersion
    val eksAnywhereVersion: String? = builder.eksAnywhereVersion

    companion object {
        operator fun invoke(block: Builder.() -> Unit): EksOnDeviceServiceConfiguration = Builder().apply(block).build()
    }

    /**
     * Comparison is positional, so kubernetesVersion "1.0" with eksAnywhereVersion null differs
     * from the reverse, eksAnywhereVersion "1.0" with kubernetesVersion null.
     */
    override fun equals(other: Any?): Boolean = other is EksOnDeviceServiceConfiguration && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(kubernetesVersion, eksAnywhereVersion)

    @SdkDsl
    class Builder {
        var kubernetesVersion: String? = null
        var eksAnywhereVersion: String? = null

        @PublishedApi
        internal fun build(): EksOnDeviceServiceConfiguration = EksOnDeviceServiceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
