/*
 * Pairs a nullable Lambda ARN with a nullable list of EventTriggerDefinition and compares
 * instances by both.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaResource private constructor(builder: Builder) {
    val lambdaArn: String? = builder.lambdaArn
    val eventTriggers: List<EventTriggerDefinition>? = builder.eventTriggers

    companion object {
        operator fun invoke(block: Builder.() -> Unit): LambdaResource = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is LambdaResource && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /**
     * The trigger list is compared element by element in order, using EventTriggerDefinition's own
     * equals, so the same triggers in a different order make the resources unequal.
     */
    private fun fields() = listOf(lambdaArn, eventTriggers)

    @SdkDsl
    class Builder {
        var lambdaArn: String? = null
        var eventTriggers: List<EventTriggerDefinition>? = null

        @PublishedApi
        internal fun build(): LambdaResource = LambdaResource(this)

        internal fun correctErrors(): Builder = this
    }
}
