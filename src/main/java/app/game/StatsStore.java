/*
 * Keeps up to ten game lines as one newline-joined string under LAST_GAMES. addGame reads the
 * list, puts the new line first and writes back the first ten, so an eleventh game drops the
 * oldest. A line that contains a newline comes back as several records.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Records of the last ten games, newest first, in shared preferences. */
public final class StatsStore {
    private final SharedPreferences prefs;

    public StatsStore(Context context) {
        prefs = context.getSharedPreferences("Last Games", Context.MODE_PRIVATE);
    }

    public void addGame(String line) {
        List<String> games = lastGames();
        games.add(0, line);
        prefs.edit().putString("LAST_GAMES", String.join("\n", games.subList(0, Math.min(10, games.size())))).apply();
    }

    public List<String> lastGames() {
        String s = prefs.getString("LAST_GAMES", "");
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split("\n")));
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
