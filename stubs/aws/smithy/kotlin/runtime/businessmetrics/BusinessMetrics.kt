// Stand-in for the maker's runtime: the business metrics a call records in its context.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

public interface BusinessMetric {
    public val identifier: String
}

public val BusinessMetrics: AttributeKey<MutableSet<BusinessMetric>> = AttributeKey("aws.smithy.kotlin#BusinessMetrics")

public fun MutableAttributes.emitBusinessMetric(metric: BusinessMetric) {
    (getOrNull(BusinessMetrics) ?: mutableSetOf<BusinessMetric>().also { set(BusinessMetrics, it) }).add(metric)
}
