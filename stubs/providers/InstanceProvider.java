// Stand-in for the Dagger InstanceFactory that provides the context to the data transport.
package providers;

import inject.ValueProvider;

public final class InstanceProvider implements ValueProvider {
    final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
