/*
 * Present case of Optional: isPresent is true and get returns the held value.
 */
package base;

public final class PresentValue extends Optional {
    /**
     * Must be non-null, because equals and hashCode call methods on it.
     */
    public final Object value;

    public PresentValue(Object object) {
        this.value = object;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another PresentValue can be equal, compared through value.equals.
        if (object instanceof PresentValue) {
            object = (PresentValue)object;
            return this.value.equals(((PresentValue)object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String string = String.valueOf(this.value);
        // 13 is the length of the fixed text around the value.
        return new StringBuilder(string.length() + 13).append("Optional.of(").append(string).append(")").toString();
    }
}
