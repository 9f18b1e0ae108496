/*
 * Memoizes a delegate that callers set through the public field. The first get calls it under a
 * lock, and later calls return the stored value without locking.
 */
package base;

import java.util.Objects;

public final class LazySupplier
implements ValueSupplier {
    public volatile ValueSupplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    ValueSupplier valueSupplier = this.delegate;
                    // get fails here if delegate was never set; if the delegate throws,
                    // initialized stays false and the next get retries.
                    Objects.requireNonNull(valueSupplier);
                    Object object = valueSupplier.get();
                    this.value = object;
                    // The volatile flag is written after value, so a reader that sees true also
                    // sees the value. Dropping delegate then lets it be collected and switches
                    // toString to show the result.
                    this.initialized = true;
                    this.delegate = null;
                    return object;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object object = this.delegate;
        if (object == null) {
            String string = String.valueOf(this.value);
            object = new StringBuilder(string.length() + 25).append("<supplier that returned ").append(string).append(">").toString();
        }
        String description = String.valueOf(object);
        return new StringBuilder(description.length() + 19).append("Suppliers.memoize(").append(description).append(")").toString();
    }
}
