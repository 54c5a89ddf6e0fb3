// Stand-in for the support library's Pools, which Fresco 1.13 (built before AndroidX) calls: a device
// build's Jetifier turns those calls into androidx.core.util.Pools, which this one hands them to.
package android.support.v4.util;

public final class Pools {

    private Pools() {
    }

    public static class SynchronizedPool<T> extends androidx.core.util.Pools.SynchronizedPool<T> {
        public SynchronizedPool(int maxPoolSize) {
            super(maxPoolSize);
        }
    }
}
