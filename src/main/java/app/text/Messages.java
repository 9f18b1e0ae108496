package app.text;

/** Builds statistics keys such as EASY_GAMES_WITH_4_PLAYERS. */
public final class Messages {
    public static String join(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }
}
