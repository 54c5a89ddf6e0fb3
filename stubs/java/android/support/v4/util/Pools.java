// Stand-in for the support library's android.support.v4.util.Pools, which Fresco 1.13's decoders call
// (a Gradle build's Jetifier maps it to androidx.core.util.Pools): the androidx pool under the old name.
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
