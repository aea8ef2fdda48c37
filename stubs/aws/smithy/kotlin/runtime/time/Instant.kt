// Stand-in for the maker's runtime: timestamps are java.time instants.
package aws.smithy.kotlin.runtime.time

public typealias Instant = java.time.Instant

public enum class TimestampFormat { EPOCH_SECONDS }
