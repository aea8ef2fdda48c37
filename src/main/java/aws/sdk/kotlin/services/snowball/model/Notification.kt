/*
 * Notification settings with value equality over all four fields via fields(). The companion
 * invoke is inline, so its call to build is inlined into callers. @PublishedApi on the internal
 * build is what lets a public inline function reach it.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class Notification private constructor(builder: Builder) {
    val snsTopicArn: String? = builder.snsTopicArn
    val jobStatesToNotify: List<JobState>? = builder.jobStatesToNotify
    /**
     * Defaults to false when unset, so it is never null.
     */
    val notifyAll: Boolean = builder.notifyAll
    val devicePickupSnsTopicArn: String? = builder.devicePickupSnsTopicArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Notification = Builder().apply(block).build()
    }

    override fun equals(other: Any?): Boolean = other is Notification && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    private fun fields() = listOf(snsTopicArn, jobStatesToNotify, notifyAll, devicePickupSnsTopicArn)

    @SdkDsl
    class Builder {
        var snsTopicArn: String? = null
        var jobStatesToNotify: List<JobState>? = null
        var notifyAll: Boolean = false
        var devicePickupSnsTopicArn: String? = null

        @PublishedApi
        internal fun build(): Notification = Notification(this)

        internal fun correctErrors(): Builder = this
    }
}
