/*
 * Single-method source of a value, implemented here by fixed, lazy and memoizing suppliers.
 */
package base;

public interface ValueSupplier {
    Object get();
}
