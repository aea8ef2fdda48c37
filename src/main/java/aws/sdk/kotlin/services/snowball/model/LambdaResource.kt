package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class LambdaResource private constructor(builder: Builder) {
    val lambdaArn: String? = builder.lambdaArn
    val eventTriggers: List<EventTriggerDefinition>? = builder.eventTriggers

    companion object {
        operator fun invoke(block: Builder.() -> Unit): LambdaResource = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var lambdaArn: String? = null
        var eventTriggers: List<EventTriggerDefinition>? = null

        @PublishedApi
        internal fun build(): LambdaResource = LambdaResource(this)

        internal fun correctErrors(): Builder = this
    }
}
