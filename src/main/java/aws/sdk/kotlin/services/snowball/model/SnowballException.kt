/*
 * Open base exception whose three constructors forward message and cause unchanged to
 * AwsServiceException.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.sdk.kotlin.runtime.AwsServiceException

open class SnowballException : AwsServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
