// Stand-in for the maker's runtime: tracing spans are not recorded here; a plain interceptor.
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

public object AwsSpanInterceptor : HttpInterceptor
