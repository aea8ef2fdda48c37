/*
 * Wraps an optional ind value in an immutable object built through a DSL builder. Instances come
 * from the companion invoke, which applies the caller's block to a new Builder and calls build.
 * They also come from copy, which first seeds the Builder from an existing instance. Equality and
 * hashing depend on ind alone.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TaxDocuments private constructor(builder: Builder) {
    public val ind: aws.sdk.kotlin.services.snowball.model.IndTaxDocuments? = builder.ind

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TaxDocuments = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("TaxDocuments(")
        append("ind=$ind")
        append(")")
    }

    override fun hashCode(): Int {
        var result = ind?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TaxDocuments

        if (ind != other.ind) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TaxDocuments = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var ind: aws.sdk.kotlin.services.snowball.model.IndTaxDocuments? = null

        @PublishedApi
        internal fun build(): TaxDocuments = TaxDocuments(this)

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: TaxDocuments) : this() {
            this.ind = x.ind
        }

        // Builds the nested IndTaxDocuments from its own builder block and replaces any earlier
        // ind value, so calling it twice keeps only the second result.
        public inline fun ind(block: IndTaxDocuments.Builder.() -> kotlin.Unit) {
            this.ind = IndTaxDocuments(block)
        }

        // No fields need correcting; returns the builder unchanged
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
