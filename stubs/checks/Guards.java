// Stand-in for Play services Preconditions.checkNotNull.
package checks;

import java.util.Objects;

public final class Guards {
    public static void notNull(Object value) {
        Objects.requireNonNull(value);
    }
}
