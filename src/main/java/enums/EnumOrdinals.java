/*
 * Converts the 1-based first-run kind to a 0-based ordinal, e.g. 3 gives 2, with no range check.
 */
package enums;

/** Ordinal of the first-run kind (1 first run, 2 first run of version 3.2, 3 neither). */
public final class EnumOrdinals {
    public static int ordinal(int kind) {
        return kind - 1;
    }
}
