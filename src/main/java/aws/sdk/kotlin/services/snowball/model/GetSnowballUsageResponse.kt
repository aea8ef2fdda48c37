/*
 * Carries two nullable counts, a limit and an in-use figure. Nothing ties the two together, so 5
 * in use against a limit of 2 is stored as given.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSnowballUsageResponse private constructor(builder: Builder) {
    val snowballLimit: Int? = builder.snowballLimit
    val snowballsInUse: Int? = builder.snowballsInUse

    @SdkDsl
    class Builder {
        var snowballLimit: Int? = null
        var snowballsInUse: Int? = null

        @PublishedApi
        internal fun build(): GetSnowballUsageResponse = GetSnowballUsageResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
