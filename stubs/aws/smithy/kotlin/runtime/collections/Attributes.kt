// Stand-in for the maker's runtime: typed attribute keys and the attribute bags built from them.
package aws.smithy.kotlin.runtime.collections

public data class AttributeKey<T : Any>(public val name: String)

public interface Attributes {
    public operator fun <T : Any> get(key: AttributeKey<T>): T = getOrNull(key) ?: throw IllegalArgumentException("no attribute ${key.name}")
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T?
    public operator fun contains(key: AttributeKey<*>): Boolean
}

public open class MutableAttributes : Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?
    override fun contains(key: AttributeKey<*>): Boolean = key in values
    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }
}

public fun <T : Any> MutableAttributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (key !in this) set(key, value)
}

public fun <T : Any> MutableAttributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}

public class AttributesBuilder {
    public val attributes: MutableAttributes = MutableAttributes()

    public infix fun <T : Any> String.to(value: T) {
        attributes[AttributeKey<T>(this)] = value
    }
}

public fun attributesOf(block: AttributesBuilder.() -> Unit): Attributes = AttributesBuilder().apply(block).attributes
