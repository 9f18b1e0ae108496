/*
 * Maps each name-ending class to the string resource of its turn message. The static initializer
 * fills the map once, when the class loads.
 */
package app.text;

import de.valtevel.schwimmendeluxe.R;

import java.util.HashMap;

/** The "<name>'s turn" message (a %s format string) for each name ending. */
public final class PluralRules {
    /**
     * Public and mutable; a suffix without an entry makes get return null.
     */
    public static final HashMap<PluralSuffix, Integer> messages = new HashMap<>();

    static {
        messages.put(PluralSuffix.S, R.string.turn_message_s);
        messages.put(PluralSuffix.DEFAULT, R.string.turn_message_default);
        messages.put(PluralSuffix.VOCAL_OR_XZ, R.string.turn_message_vocal_or_xz);
    }
}
