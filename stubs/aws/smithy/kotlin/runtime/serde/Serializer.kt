// Stand-in for the maker's runtime: the format-neutral serializer interfaces.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/**
 * Byte, Short, Float, document and null writers are missing here, though smithy-kotlin's
 * PrimitiveSerializer has them.
 */
public interface PrimitiveSerializer {
    public fun serializeBoolean(value: Boolean)
    public fun serializeInt(value: Int)
    public fun serializeLong(value: Long)
    public fun serializeDouble(value: Double)
    public fun serializeString(value: String)
    public fun serializeInstant(value: Instant, format: TimestampFormat)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface StructSerializer : PrimitiveSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Double)
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer : PrimitiveSerializer {
    public fun endList()
}

/**
 * Serializer here begins only structures; smithy-kotlin's also begins lists and maps.
 */
public interface Serializer : PrimitiveSerializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply {
        block()
        endStruct()
    }
}

public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, this) }

/** Writes a nested structure through its document serializer. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}
