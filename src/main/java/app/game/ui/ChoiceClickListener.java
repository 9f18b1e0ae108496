package app.game.ui;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import app.board.Player;
import app.cards.model.CardAction;

import de.valtevel.schwimmendeluxe.R;

/**
 * A listener class for the change and keep buttons displayed
 * at the beginning of the round.
 *
 *
 */
public final class ChoiceClickListener implements View.OnClickListener {

    /** Which button was clicked: 0 for change, anything else for keep */
    public final int action;

    /** A reference to the fragment containing the calling object */
    public final GameFragment fragment;

    public ChoiceClickListener(GameFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 means change. Any other action value falls through to keep.
        switch (action) {
        case 0: // Change
            GameFragment self = fragment;
            self.prefs = PreferenceManager.getDefaultSharedPreferences(self.getActivity());
            // Sound plays only when SOUND_EFFECTS is on, which defaults to true. Any earlier sound
            // is released first so only one MediaPlayer is held.
            if (self.prefs.getBoolean("SOUND_EFFECTS", true)) {
                self.stopSound();
                // A failure to create or start the sound is ignored so the change still goes
                // through.
                try {
                    self.sound = MediaPlayer.create(self.getActivity(), R.raw.cardboard);
                    self.sound.start();
                }
                catch (Exception ignored) {}
            };
            Player player = self.viewModel.player;
            self.handleAction(self.viewModel.engine.playMove(CardAction.FIRST_CHANGE, player));
            break;
        default: // Keep
            self = fragment;
            Player player1 = self.viewModel.player;
            self.handleAction(self.viewModel.engine.playMove(CardAction.FIRST_KEEP, player1));
        }
    }
}
