/*
 * Read-only values for the final screen: the roster, player state, difficulty and a sound player,
 * which FinalPresenterFactory passes as null.
 */
package app.presenter;

import android.media.MediaPlayer;

import app.board.PlayerRoster;
import app.cards.model.PlayerState;
import app.game.CardSource;

/** View model of the final screen. */
public final class FinalPresenter {
    public final PlayerRoster roster;
    public final PlayerState playerState;
    public final int difficulty;
    public final MediaPlayer soundPlayer;

    public FinalPresenter(CardSource cardSource, PlayerRoster roster, PlayerState playerState, int difficulty, MediaPlayer soundPlayer) {
        this.roster = roster;
        this.playerState = playerState;
        this.difficulty = difficulty;
        this.soundPlayer = soundPlayer;
    }
}
