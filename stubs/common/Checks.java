// Stand-in for Play services Preconditions.checkNotNull.
package common;

import java.util.Objects;

public final class Checks {
    /**
     * Returns nothing here; Preconditions.checkNotNull returns the checked value.
     */
    public static void notNull(Object value) {
        Objects.requireNonNull(value);
    }
}
