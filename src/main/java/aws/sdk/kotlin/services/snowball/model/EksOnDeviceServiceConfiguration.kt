package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class EksOnDeviceServiceConfiguration private constructor(builder: Builder) {
    val kubernetesVersion: String? = builder.kubernetesVersion
    val eksAnywhereVersion: String? = builder.eksAnywhereVersion

    companion object {
        operator fun invoke(block: Builder.() -> Unit): EksOnDeviceServiceConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var kubernetesVersion: String? = null
        var eksAnywhereVersion: String? = null

        @PublishedApi
        internal fun build(): EksOnDeviceServiceConfiguration = EksOnDeviceServiceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
