// Stand-in for the maker's runtime: JSON writing over jackson-core's token generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import java.io.ByteArrayOutputStream
import java.math.BigDecimal

public data class JsonSerialName(public val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

internal val jsonFactory = JsonFactory()

/**
 * No map writing and no null writing here; smithy-kotlin's JsonSerializer also serializes maps and
 * explicit nulls.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }
    override fun endStruct(): Unit = generator.writeEndObject()
    override fun endList(): Unit = generator.writeEndArray()

    override fun serializeBoolean(value: Boolean): Unit = generator.writeBoolean(value)
    override fun serializeInt(value: Int): Unit = generator.writeNumber(value)
    override fun serializeLong(value: Long): Unit = generator.writeNumber(value)
    override fun serializeDouble(value: Double): Unit = generator.writeNumber(value)
    override fun serializeString(value: String): Unit = generator.writeString(value)
    // Every instant is written as epoch seconds whatever the format; smithy-kotlin also writes ISO
    // 8601 and RFC 5322 date strings.
    override fun serializeInstant(value: Instant, format: TimestampFormat): Unit =
        generator.writeNumber(BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9)).stripTrailingZeros().toPlainString())
    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    private fun name(descriptor: SdkFieldDescriptor) = generator.writeFieldName(descriptor.serialName)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) { name(descriptor); serializeBoolean(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Int) { name(descriptor); serializeInt(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Long) { name(descriptor); serializeLong(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Double) { name(descriptor); serializeDouble(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: String) { name(descriptor); serializeString(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) { name(descriptor); serializeInstant(value, format) }
    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) { name(descriptor); serializeSdkSerializable(value) }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        name(descriptor)
        generator.writeStartArray()
        block()
        endList()
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }
}
