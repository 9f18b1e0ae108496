package app.game.dialog;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import de.valtevel.schwimmendeluxe.R;
import menu.DialogItem;
import menu.MenuItem2;

import java.util.List;

/**
 * Shows the next tip of the list; the counter under counterKey in tipStore picks it. The negative
 * button turns hints off in settings.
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
        int n = tipStore.getInt(counterKey, 0);
        tipStore.edit().putInt(counterKey, n + 1).apply();
        MenuItem2 tip = (MenuItem2) tips.get(n % tips.size());
        // a confirmed menu entry (cancel game, reset scores) runs its callback
        builder.setTitle(tip.title).setPositiveButton("OK", tip instanceof DialogItem ? (d, w) -> ((DialogItem) tip).callback.run() : null).setNegativeButton(R.string.at_first_nohints,
                (d, w) -> settings.edit().putBoolean("HINTS", false).apply());
        if (tip instanceof DialogItem) {
            builder.setMessage(((DialogItem) tip).info);
        }
        return builder.create();
    }
}
