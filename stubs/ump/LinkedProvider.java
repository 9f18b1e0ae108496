// Stand-in for the UMP SDK's shaded delegating provider (delegate may be linked after creation).
package ump;

import consent.LazyValue;

public final class LinkedProvider implements LazyValue {
    public LazyValue delegate;

    public LinkedProvider() {
    }

    public LinkedProvider(LazyValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // If nothing is linked, this throws NullPointerException; Dagger's DelegateFactory throws
        // IllegalStateException.
        return delegate.get();
    }
}
