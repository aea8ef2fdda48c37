// Stand-in for the maker's runtime: resources clients share, closed when the last share is released.
package aws.smithy.kotlin.runtime.io

import java.io.Closeable

public interface SdkManaged : Closeable

public class SdkManagedGroup {
    private val resources = mutableListOf<SdkManaged>()

    public fun add(resource: SdkManaged) {
        synchronized(shares) { shares[resource] = (shares[resource] ?: 0) + 1 }
        resources.add(resource)
    }

    public fun unshareAll() {
        resources.filter { synchronized(shares) { shares.merge(it, -1, Int::plus) == 0 && shares.remove(it) != null } }.forEach { it.close() }
        resources.clear()
    }

    private companion object {
        val shares = java.util.IdentityHashMap<SdkManaged, Int>()
    }
}

public fun SdkManagedGroup.addIfManaged(value: Any?) {
    if (value is SdkManaged) add(value)
}
