package app.cards.model;

/**
 * Possible card actions.
 */
public enum CardAction {
    /**
     * Declaration order fixes ordinal() and values() order, so reordering changes both.
     */
    CHANGE_ALL, CHANGE_ONE, SHIFT, KNOCK, NEW_CARDS, FIRST_CHANGE, FIRST_KEEP
}
