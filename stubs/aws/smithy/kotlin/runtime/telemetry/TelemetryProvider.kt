// Stand-in for the maker's runtime: telemetry is a plain marker here; nothing is recorded.
package aws.smithy.kotlin.runtime.telemetry

public interface TelemetryProvider {
    public companion object {
        public val None: TelemetryProvider = object : TelemetryProvider {}
    }
}
