/*
 * Only Main can use the default method, since it casts this to Main.
 */
package app.game;

import android.widget.EditText;

import app.screens.GameSetupFragment;
import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;

/** The host activity: keeps the chosen player count and shows it on the setup screen. */
public interface PlayerCountDialogListener {
    default void onPlayerCountChosen(int count) {
        Main main = (Main) this;
        // The count is saved before the screen check, so it is kept even when the setup fragment
        // or its view is absent.
        main.getSharedPreferences("Game Options", 0).edit().putInt("playerCount", count).apply();
        GameSetupFragment home = (GameSetupFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (home != null && home.rootView != null) {
            home.playerCount = count;
            ((EditText) home.rootView.findViewById(R.id.etPlayerCount)).setText(String.valueOf(count));
        }
    }
}
