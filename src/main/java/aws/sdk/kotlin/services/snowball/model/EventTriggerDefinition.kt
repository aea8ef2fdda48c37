/*
 * Wraps one nullable event resource ARN string and compares instances by that string alone. This
 * is what lets LambdaResource compare its trigger lists element by element.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class EventTriggerDefinition private constructor(builder: Builder) {
    val eventResourceArn: String? = builder.eventResourceArn

    companion object {
        operator fun invoke(block: Builder.() -> Unit): EventTriggerDefinition = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is EventTriggerDefinition && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /**
     * Wrapping the single field in a list makes a null ARN equal another null ARN and hash to the
     * same value.
     */
    private fun fields() = listOf(eventResourceArn)

    @SdkDsl
    class Builder {
        var eventResourceArn: String? = null

        @PublishedApi
        internal fun build(): EventTriggerDefinition = EventTriggerDefinition(this)

        internal fun correctErrors(): Builder = this
    }
}
