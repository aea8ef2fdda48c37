package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class WirelessConnection private constructor(builder: Builder) {
    val isWifiEnabled: Boolean = builder.isWifiEnabled

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): WirelessConnection = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var isWifiEnabled: Boolean = false

        @PublishedApi
        internal fun build(): WirelessConnection = WirelessConnection(this)

        internal fun correctErrors(): Builder = this
    }
}
