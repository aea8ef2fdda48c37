// Stand-in for the maker's runtime: JSON reading over one jackson-core token stream. Document
// readers handed the same deserializer go on from where their caller stands.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonToken
import java.math.BigDecimal

private const val UNKNOWN_FIELD = Int.MIN_VALUE

/**
 * Malformed JSON and out-of-range numbers surface as jackson exceptions here, not as the
 * DeserializationException smithy-kotlin's JSON deserializer throws.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, FieldIterator, ElementIterator {
    private val parser = jsonFactory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var peeked: JsonToken? = null
    private var hasPeeked = false

    private fun peek(): JsonToken? {
        if (!hasPeeked) {
            peeked = parser.nextToken()
            hasPeeked = true
        }
        return peeked
    }

    private fun take(): JsonToken? = peek().also { hasPeeked = false }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = take()
        if (token == null || token !in tokens) {
            throw DeserializationException("expected ${tokens.joinToString("/")} but found $token")
        }
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        // An empty payload reads as an empty object.
        if (peek() != null) expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        expect(JsonToken.START_ARRAY)
        return this
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            when (take()) {
                JsonToken.END_OBJECT, null -> {
                    structs.removeLastOrNull()
                    return null
                }
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    // A member whose value is null counts as absent.
                    if (peek() == JsonToken.VALUE_NULL) {
                        take()
                        continue
                    }
                    return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: UNKNOWN_FIELD
                }
                else -> throw DeserializationException("expected a field name at ${parser.currentLocation()}")
            }
        }
    }

    override fun skipValue() {
        val token = take()
        if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
    }

    override fun hasNextElement(): Boolean {
        if (peek() == JsonToken.END_ARRAY) {
            take()
            return false
        }
        return true
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE
    override fun deserializeInt(): Int = expect(JsonToken.VALUE_NUMBER_INT).let { parser.intValue }
    override fun deserializeLong(): Long = expect(JsonToken.VALUE_NUMBER_INT).let { parser.longValue }
    /**
     * Only number tokens pass, so the strings NaN, Infinity and -Infinity fail here, while
     * smithy-kotlin reads them as doubles.
     */
    override fun deserializeDouble(): Double = expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT).let { parser.doubleValue }
    override fun deserializeString(): String = expect(JsonToken.VALUE_STRING).let { parser.text }

    override fun deserializeInstant(format: TimestampFormat): Instant {
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        val seconds = BigDecimal(parser.text)
        val whole = seconds.toBigInteger().toLong()
        return Instant.ofEpochSecond(whole, seconds.subtract(BigDecimal.valueOf(whole)).movePointRight(9).toLong())
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}
