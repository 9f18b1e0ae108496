/*
 * Holds what the first choice needs: card source, roster, engine, a sound, and the human player
 * looked up once.
 */
package presenters;

import android.media.MediaPlayer;

import app.board.Player;
import app.board.PlayerRoster;
import app.game.CardSource;
import app.game.GameEngine;

/** View model of the first choice of a round: the human keeps or changes the dealt hand. */
public final class ChooseCardsFirstPresenter {
    public CardSource cardSource;
    public final PlayerRoster round;
    public final GameEngine engine;
    public final MediaPlayer sound;
    public final Player player;

    public ChooseCardsFirstPresenter(CardSource cardSource, PlayerRoster round, GameEngine engine, MediaPlayer sound) {
        this.cardSource = cardSource;
        this.round = round;
        this.engine = engine;
        this.sound = sound;
        // Resolved only here, so later roster changes are not seen. sound may be null, since
        // AnimationRequest passes null.
        player = round.getHumanPlayer();
    }
}
