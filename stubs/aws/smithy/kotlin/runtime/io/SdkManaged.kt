// Stand-in for the maker's runtime: resources a client made for itself and closes with it.
package aws.smithy.kotlin.runtime.io

import java.io.Closeable

public interface SdkManaged : Closeable

public class SdkManagedGroup {
    private val resources = mutableListOf<SdkManaged>()

    public fun add(resource: SdkManaged) {
        resources.add(resource)
    }

    public fun unshareAll() {
        resources.forEach { it.close() }
        resources.clear()
    }
}

public fun SdkManagedGroup.addIfManaged(value: Any?) {
    if (value is SdkManaged) add(value)
}
