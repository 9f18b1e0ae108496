// Stand-in for the review error code tables (message and name per code).
package reviewmodel;

import java.util.HashMap;

public final class ErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        // Only code -1 has entries, so any other code gives null from both maps, unlike the full
        // review error tables.
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
