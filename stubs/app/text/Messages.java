// Stand-in for a Kotlin string-template helper: prefix + number + suffix.
package app.text;

public final class Messages {
    public static String join(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }
}
