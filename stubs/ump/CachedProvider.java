// Stand-in for the UMP SDK's shaded caching provider: asks its source once.
package ump;

import consent.LazyValue;

public final class CachedProvider implements LazyValue {
    private LazyValue source;
    private Object value;

    private CachedProvider(LazyValue source) {
        this.source = source;
    }

    public static CachedProvider of(LazyValue source) {
        return new CachedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
