// Stand-in for the UMP SDK's shaded instance provider.
package inject;

import consent.LazyValue;

public final class InstanceHolder implements LazyValue {
    private final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
