/*
 * Builds an AlertDialog for one entry of a rotating list. create reads the counter, stores it plus
 * one and picks the entry at counter modulo list size; with five tips and a counter of 7 it shows
 * entry 2 and stores 8. The entry's title becomes the dialog title. The message is the
 * DialogItem's info, the joined message log, each name's wins over games, or the last-game lines,
 * chosen by the entry's type and title resource. Every call to create moves the rotation on,
 * whether or not the dialog is then shown.
 */
package app.game.dialog;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import app.cards.model.MessageLog;
import app.game.NameStore;
import app.game.StatsStore;
import de.valtevel.schwimmendeluxe.R;
import menu.DialogItem;
import menu.MenuItem2;

import java.util.List;

/**
 * Shows the next tip of the list; the counter under counterKey in tipStore picks it. The negative
 * button turns hints off in settings. The info entries show the message log and the records.
 */
public final class TipDialog {
    private final AlertDialog.Builder builder;
    private final SharedPreferences settings;
    private final SharedPreferences tipStore;
    private final String counterKey;
    private final List tips;

    public TipDialog(AlertDialog.Builder builder, SharedPreferences settings, SharedPreferences tipStore, String counterKey, List tips) {
        this.builder = builder;
        this.settings = settings;
        this.tipStore = tipStore;
        this.counterKey = counterKey;
        this.tips = tips;
    }

    public AlertDialog create() {
        // An empty tips list makes the modulo below throw ArithmeticException.
        int n = tipStore.getInt(counterKey, 0);
        tipStore.edit().putInt(counterKey, n + 1).apply();
        MenuItem2 tip = (MenuItem2) tips.get(n % tips.size());
        // a confirmed menu entry (cancel game, reset scores) runs its callback
        builder.setTitle(tip.title).setPositiveButton("OK", tip instanceof DialogItem ? (d, w) -> ((DialogItem) tip).callback.run() : null).setNegativeButton(R.string.at_first_nohints,
                (d, w) -> settings.edit().putBoolean("HINTS", false).apply());
        // An entry that matches none of these titles gets no message.
        if (tip instanceof DialogItem) {
            builder.setMessage(((DialogItem) tip).info);
        } else if (tip.title == R.string.info_complete_message_log) {
            builder.setMessage(String.join("\n", MessageLog.INSTANCE.getMessages()));
        } else if (tip.title == R.string.info_all_player_statistics) {
            NameStore names = new NameStore(builder.getContext());
            StringBuilder text = new StringBuilder();
            for (String name : names.names())
                text.append(name).append(": ").append(names.wins(name)).append(" / ").append(names.games(name)).append('\n');
            builder.setMessage(text);
        } else if (tip.title == R.string.info_statistics_of_last_games) {
            builder.setMessage(String.join("\n", new StatsStore(builder.getContext()).lastGames()));
        }
        return builder.create();
    }
}
