// Stand-in for the maker's runtime: retry policies are plain markers, as only one attempt is made.
package aws.smithy.kotlin.runtime.retries.policy

public interface RetryPolicy<in R>

public object NoRetryPolicy : RetryPolicy<Any?>
