// Stand-in for the maker's runtime: a retry strategy that makes the one attempt.
package aws.smithy.kotlin.runtime.retries

public interface RetryStrategy {
    public suspend fun <R> retry(block: suspend () -> R): R = block()
}

public object SingleAttemptRetryStrategy : RetryStrategy
