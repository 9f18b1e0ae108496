package app.cards.model;

import app.board.Player;
import app.state.RoundConfig;

/**
 * Shared state of the local player.
 */
public final class PlayerState implements CardSetAnimator {
    public final transient static PlayerState INSTANCE;

    static {
        // Only this instance is set up. turnCount keeps its default of 0, and history starts as a
        // RoundConfig built from null.
        PlayerState state = new PlayerState();
        state.history = new RoundConfig((Object) null);
        state.lastCard = null;
        state.hasPassed = false;
        state.score = 0;
        INSTANCE = state;
    }

    public RoundConfig history;

    public Player lastCard;

    public boolean hasPassed;

    public int score;

    /** The game's result once it is over: 1 won, 2 won without losing a life, 3 lost. */
    public int turnCount;

    public Player dealer;
    /** The round is being played. */
    public boolean open;
    /** No one may knock before every player has had a turn, unless knockingInFirstRound. */
    public boolean firstRound;
    /** KNOCKING_IN_FIRST_ROUND, set by its config.RoundConfig. */
    public boolean knockingInFirstRound;
    /** Actions done in this round. */
    public int moves;
}
