// Stand-in for the maker's runtime: the AWS business metric codes; the UserAgent middleware
// reports the ones a call emitted.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

public object AwsBusinessMetric {
    public enum class Credentials(override val identifier: String) : BusinessMetric {
        CREDENTIALS_CODE("e"),
    }
}

public class BusinessMetricsInterceptor : HttpInterceptor
