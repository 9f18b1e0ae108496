package app.cards.model;

import app.cards.Hand;

/**
 * Holds shared game state.
 */
public final class GameSingleton {
    public Hand deck;
    /**
     * There is a single shared instance. Its deck field stays null until some code assigns it.
     */
    public static final GameSingleton INSTANCE = new GameSingleton();
}
