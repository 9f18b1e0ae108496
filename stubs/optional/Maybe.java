// Stand-in for the desugared Optional runtime helper (null means absent); hands on to java.util.Optional.
package optional;

import java.util.Optional;

public final class Maybe {
    public final boolean absent;
    private final Optional<Object> value;

    public Maybe(Object value) {
        this.value = Optional.ofNullable(value);
        absent = this.value.isEmpty();
    }

    public Object get() {
        return value.get();
    }
}
