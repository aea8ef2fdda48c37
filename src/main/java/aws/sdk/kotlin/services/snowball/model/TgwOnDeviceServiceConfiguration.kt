/*
 * Holds an integer storage limit and an optional StorageUnit in an immutable object created
 * through a DSL builder. The companion invoke and copy both run a caller block on a Builder and
 * then call build; copy first seeds that Builder from an existing instance. Equality and hashing
 * combine both fields.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TgwOnDeviceServiceConfiguration private constructor(builder: Builder) {
    public val storageLimit: kotlin.Int = builder.storageLimit
    public val storageUnit: aws.sdk.kotlin.services.snowball.model.StorageUnit? = builder.storageUnit

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TgwOnDeviceServiceConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TgwOnDeviceServiceConfiguration(")
        append("storageLimit=$storageLimit,")
        append("storageUnit=$storageUnit")
        append(")")
    }

    override fun hashCode(): Int {
        // The Int limit seeds the hash directly; for example, a limit of 5 with a null unit gives
        // 31 * 5 + 0 = 155.
        var result = storageLimit
        result = 31 * result + (storageUnit?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TgwOnDeviceServiceConfiguration

        if (storageLimit != other.storageLimit) return false
        if (storageUnit != other.storageUnit) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TgwOnDeviceServiceConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // The limit is non-nullable, so an unset limit reads as 0 rather than null, and an
        // explicit 0 cannot be told apart from an unset one.
        public var storageLimit: kotlin.Int = 0
        public var storageUnit: aws.sdk.kotlin.services.snowball.model.StorageUnit? = null

        @PublishedApi
        internal fun build(): TgwOnDeviceServiceConfiguration = TgwOnDeviceServiceConfiguration(this)

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TgwOnDeviceServiceConfiguration) : this() {
            this.storageLimit = x.storageLimit
            this.storageUnit = x.storageUnit
        }

        // No fields need correcting; returns the builder unchanged
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
