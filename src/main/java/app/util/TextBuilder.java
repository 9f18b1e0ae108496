package app.util;

/** Small text helpers of the result screens. */
public final class TextBuilder {
    /** Game result (PlayerState.turnCount) to 0 lost, 1 won, 2 won with all lives. */
    public static int ordinal(int turnCount) {
        // A turnCount of 3 maps to 0 and any other value passes through unchanged, so 1 stays 1
        // and 2 stays 2.
        return turnCount == 3 ? 0 : turnCount;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
