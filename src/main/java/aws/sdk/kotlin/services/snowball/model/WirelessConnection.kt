/*
 * Wraps a single non-null isWifiEnabled flag, false by default. equals and hashCode work over
 * fields(), so two instances are equal exactly when their flags match.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class WirelessConnection private constructor(builder: Builder) {
    val isWifiEnabled: Boolean = builder.isWifiEnabled

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): WirelessConnection = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is WirelessConnection && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(isWifiEnabled)

    @SdkDsl
    class Builder {
        var isWifiEnabled: Boolean = false

        @PublishedApi
        internal fun build(): WirelessConnection = WirelessConnection(this)

        internal fun correctErrors(): Builder = this
    }
}
