package app.cards.model;

import app.cards.Hand;

/**
 * Holds shared game state.
 */
public final class GameSingleton {
    public Hand deck;
    /** Someone has knocked: the others get one more turn each. */
    public boolean finalRound;
    /** NEW_CARDS_ON_789, set by its config.RoundConfig. */
    public boolean newCardsOn789;
    public final PlayerState round = PlayerState.INSTANCE;
    /**
     * There is a single shared instance. Its deck field stays null until some code assigns it.
     */
    public static final GameSingleton INSTANCE = new GameSingleton();
}
