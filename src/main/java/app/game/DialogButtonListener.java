/*
 * Handles both setup dialogs by kind. Kind 1 hands the dialog's playerCount to its listener and
 * ignores the button; any other kind treats which as the chosen row of the difficulty list.
 */
package app.game;

import android.content.DialogInterface;
import android.widget.EditText;

import app.screens.GameSetupFragment;
import de.valtevel.schwimmendeluxe.R;

/** Kind 1: the player count is done. Kind 0: a difficulty was picked (item index + 1). */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final int kind;

    public DialogButtonListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            PlayerCountDialogFragment f = (PlayerCountDialogFragment) fragment;
            f.listener.onPlayerCountChosen(f.playerCount);
            return;
        }
        GameSetupFragment home = (GameSetupFragment) ((DifficultyDialogFragment) fragment).mParentFragment;
        // Rows are stored one-based: the first row, index 0, becomes difficulty 1, matching
        // computerMove's 1 for easy up to 3 for tough.
        home.difficulty = which + 1;
        home.getActivity().getSharedPreferences("Game Options", 0).edit().putInt("difficultyLevel", which + 1).apply();
        ((EditText) home.rootView.findViewById(R.id.etDifficulty))
                .setText(home.getResources().getStringArray(R.array.difficulties_array)[which]);
    }
}
