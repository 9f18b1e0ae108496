/*
 * Keeps a set of every recorded name plus per-name game and win counters, all in one preferences
 * file.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Per-player records (games played and won, by player name) in shared preferences. */
public final class NameStore {
    private final SharedPreferences prefs;

    public NameStore(Context context) {
        prefs = context.getSharedPreferences("Player Statistics", Context.MODE_PRIVATE);
    }

    public void addResult(String name, boolean won) {
        // Copied because the set from getStringSet must not be changed in place; adding a name
        // that is already known changes nothing.
        Set<String> names = new HashSet<>(names());
        names.add(name);
        // Example: a new name that wins gets GAMES 1 and WINS 1; a later loss makes GAMES 2 and
        // WINS 1.
        prefs.edit().putStringSet("NAMES", names).putInt(name + "_GAMES", games(name) + 1)
                .putInt(name + "_WINS", wins(name) + (won ? 1 : 0)).apply();
    }

    public int games(String name) {
        return prefs.getInt(name + "_GAMES", 0);
    }

    public int wins(String name) {
        return prefs.getInt(name + "_WINS", 0);
    }

    public Set<String> names() {
        return prefs.getStringSet("NAMES", new HashSet<>());
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
