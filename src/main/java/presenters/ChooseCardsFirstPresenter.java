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
    public final GameEngine game;
    public final MediaPlayer sound;
    public final Player player;

    public ChooseCardsFirstPresenter(CardSource cardSource, PlayerRoster round, GameEngine game, MediaPlayer sound) {
        this.cardSource = cardSource;
        this.round = round;
        this.game = game;
        this.sound = sound;
        player = round.getHumanPlayer();
    }
}
