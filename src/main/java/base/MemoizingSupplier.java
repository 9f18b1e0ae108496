/*
 * Serializable memoizing wrapper: the first get runs the final delegate under a lock and caches
 * the result, and later calls skip the lock.
 */
package base;

import java.io.Serializable;

public final class MemoizingSupplier
implements ValueSupplier,
Serializable {

    public final ValueSupplier delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again on its
     * first get.
     */
    public transient volatile boolean initialized;

    public transient Object value;

    public MemoizingSupplier(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object object = this.delegate.get();
                    this.value = object;
                    // The volatile write comes after value, so threads that read true on the
                    // unlocked check also see the cached value.
                    this.initialized = true;
                    return object;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object object;
        // Shows the delegate until a value is cached, then the cached value; capacities 25 and 19
        // match the lengths of the fixed text.
        if (this.initialized) {
            String string = String.valueOf(this.value);
            StringBuilder builder = new StringBuilder(string.length() + 25);
            builder.append("<supplier that returned ");
            builder.append(string);
            builder.append(">");
            object = builder.toString();
        } else {
            object = this.delegate;
        }
        String description = String.valueOf(object);
        return new StringBuilder(description.length() + 19).append("Suppliers.memoize(").append(description).append(")").toString();
    }
}
