package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Configuration for accessing Amazon Web Services Snowcone devices and IoT capability. The configuration consists of
 * the wireless connection configuration option.
 */
public class SnowconeDeviceConfiguration private constructor(builder: Builder) {
    /**
     * Enables Wi-Fi for an Amazon Web Services Snowcone device.
     */
    public val wirelessConnection: aws.sdk.kotlin.services.snowball.model.WirelessConnection? =
        builder.wirelessConnection

    /**
     * Calling the type with a lambda builds an instance by running the block on a fresh builder,
     * so unset fields stay null.
     */
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SnowconeDeviceConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("SnowconeDeviceConfiguration(")
        append("wirelessConnection=$wirelessConnection")
        append(")")
    }

    override fun hashCode(): Int {
        var result = wirelessConnection?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rather than using "is" keeps equality symmetric should a
        // subclass ever exist.
        if (other == null || this::class != other::class) return false

        other as SnowconeDeviceConfiguration

        if (wirelessConnection != other.wirelessConnection) return false

        return true
    }

    /**
     * Copy starts from a builder seeded with this instance's values, so fields the block leaves
     * alone keep their current values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SnowconeDeviceConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var wirelessConnection: aws.sdk.kotlin.services.snowball.model.WirelessConnection? = null

        /**
         * Enables Wi-Fi for an Amazon Web Services Snowcone device.
         */
        public inline fun wirelessConnection(block: WirelessConnection.Builder.() -> kotlin.Unit) {
            // Replaces any value set earlier; the nested builder starts empty, not from the
            // previous value.
            this.wirelessConnection = WirelessConnection(block)
        }

        @PublishedApi
        internal fun build(): SnowconeDeviceConfiguration = SnowconeDeviceConfiguration(this)

        // Published so the public inline invoke and copy functions can call these internal members
        // from callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: SnowconeDeviceConfiguration) : this() {
            this.wirelessConnection = x.wirelessConnection
        }

        // No fields need correcting; returns the builder unchanged
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
