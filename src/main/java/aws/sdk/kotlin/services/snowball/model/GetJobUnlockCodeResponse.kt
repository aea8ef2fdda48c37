/*
 * Carries one nullable unlock code string. It is built only within this module, since its
 * constructor is private and build() is internal.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetJobUnlockCodeResponse private constructor(builder: Builder) {
    val unlockCode: String? = builder.unlockCode

    @SdkDsl
    class Builder {
        var unlockCode: String? = null

        @PublishedApi
        internal fun build(): GetJobUnlockCodeResponse = GetJobUnlockCodeResponse(this)

        internal fun correctErrors(): Builder = this
    }
}
