/*
 * Holds an immutable pair of an optional service name and transfer option, built through a DSL
 * builder. The companion invoke creates a fresh Builder, runs the caller's block on it and turns
 * it into an instance with build. copy does the same but starts from a Builder seeded with this
 * instance's values, so fields the block leaves alone carry over. Equality and hashing compare
 * both fields by value.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TargetOnDeviceService private constructor(builder: Builder) {
    public val serviceName: aws.sdk.kotlin.services.snowball.model.DeviceServiceName? = builder.serviceName
    public val transferOption: aws.sdk.kotlin.services.snowball.model.TransferOption? = builder.transferOption

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TargetOnDeviceService = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TargetOnDeviceService(")
        append("serviceName=$serviceName,")
        append("transferOption=$transferOption")
        append(")")
    }

    override fun hashCode(): Int {
        var result = serviceName?.hashCode() ?: 0
        // Combines the two hashes with a multiplier of 31; a null field contributes 0, so an
        // instance with both fields null hashes to 0.
        result = 31 * result + (transferOption?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TargetOnDeviceService

        if (serviceName != other.serviceName) return false
        if (transferOption != other.transferOption) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TargetOnDeviceService = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceName: aws.sdk.kotlin.services.snowball.model.DeviceServiceName? = null
        public var transferOption: aws.sdk.kotlin.services.snowball.model.TransferOption? = null

        @PublishedApi
        internal fun build(): TargetOnDeviceService = TargetOnDeviceService(this)

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TargetOnDeviceService) : this() {
            this.serviceName = x.serviceName
            this.transferOption = x.transferOption
        }

        // No fields need correcting; returns the builder unchanged
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
