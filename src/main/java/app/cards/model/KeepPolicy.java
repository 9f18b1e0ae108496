/*
 * GameEngine.nextState plays FIRST_CHANGE as a table swap and anything else as a keep.
 */
package app.cards.model;

/**
 * A dealer's first choice: keep the dealt hand or change it for the table's cards.
 */
public enum KeepPolicy {
    FIRST_KEEP, FIRST_CHANGE
}
