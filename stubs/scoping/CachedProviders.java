// Stand-in for Dagger's DoubleCheck.provider: here a provider that hands back the given factory.
package scoping;

import inject.ValueProvider;

public final class CachedProviders {
    public static ValueProvider of(Object factory) {
        // This returns the factory itself, whereas Dagger's DoubleCheck calls the wrapped provider
        // once and caches that result.
        return () -> factory;
    }
}
