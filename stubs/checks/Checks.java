// Stand-in for Play services Preconditions.checkNotEmpty.
package checks;

public final class Checks {
    /**
     * Returns nothing here, unlike Play services, which returns the checked string.
     */
    public static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
