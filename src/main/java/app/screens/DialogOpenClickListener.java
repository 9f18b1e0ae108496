/*
 * Opens the picker dialogs of the game setup screen when its player count or difficulty field is
 * clicked: kind 0 opens the player count dialog, and any other kind opens the difficulty dialog.
 */
package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.game.DifficultyDialogFragment;
import app.game.PlayerCountDialogFragment;

import appcompat.BaseActivity;

import de.valtevel.schwimmendeluxe.Main;

public final class DialogOpenClickListener implements View.OnClickListener {

    public final int kind;
    public final GameSetupFragment owner;

    public DialogOpenClickListener(GameSetupFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                GameSetupFragment owner = this.owner;
                BaseActivity mainActivity = (Main) owner.getActivity();
                int playerCount = owner.playerCount;
                // The player count dialog is seeded with the current count and attached to the
                // activity's fragment manager, while the difficulty dialog goes on the setup
                // fragment's child manager. Each is therefore found under its tag in a different
                // manager.
                PlayerCountDialogFragment dialog = new PlayerCountDialogFragment();
                dialog.playerCount = playerCount;
                dialog.show(mainActivity.getSupportFragmentManager(), "PlayerCountDialogFragment");
                return;
            }
            default: {
                Fragment owner = this.owner;
                new DifficultyDialogFragment().show(owner.getChildFragmentManager(), "DifficultyDialogFragment");
                return;
            }
        }
    }
}
