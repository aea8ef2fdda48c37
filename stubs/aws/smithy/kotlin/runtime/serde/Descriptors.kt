// Stand-in for the maker's runtime: field and object descriptors for the serializers.
package aws.smithy.kotlin.runtime.serde

public enum class SerialKind { Boolean, Integer, Long, Double, String, Enum, Timestamp, List, Struct }

public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /** The field's place in the object descriptor that registered it. */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class DeserializationException(message: String) : RuntimeException(message)
