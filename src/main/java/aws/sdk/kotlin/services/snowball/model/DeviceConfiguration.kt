/*
 * Wraps an optional SnowconeDeviceConfiguration, set through a builder block. The class does not
 * override equals, so two instances holding the same value compare unequal unless they are the
 * same object.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class DeviceConfiguration private constructor(builder: Builder) {
    val snowconeDeviceConfiguration: SnowconeDeviceConfiguration? = builder.snowconeDeviceConfiguration

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DeviceConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var snowconeDeviceConfiguration: SnowconeDeviceConfiguration? = null

        @PublishedApi
        internal fun build(): DeviceConfiguration = DeviceConfiguration(this)

        internal fun correctErrors(): Builder = this
    }
}
