/*
 * Lists the game machine's ten states; their ordinals follow declaration order.
 */
package app.cards.model;

/**
 * State of the game machine
 */
public enum GameState {
    CHOOSE_CARDS_FIRST,
    UPDATE_NAME_LIST,
    CHOOSE_ACTION,
    UPDATE_ACTION,
    COMPUTER_TURN,
    SCORE,
    GAME_STATISTICS,
    LAST_GAME_STATISTICS,
    FINAL,
    DISCONNECTED
}
