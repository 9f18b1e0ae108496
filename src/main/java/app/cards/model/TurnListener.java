/*
 * A single callback with no arguments; the implementer reads any state it needs itself.
 */
package app.cards.model;

/**
 * Told when the human's turn starts.
 */
public interface TurnListener {
    void onTurn();
}
