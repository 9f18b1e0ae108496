package app.cards.model;

/**
 * Thrown when drawing from an empty deck.
 */
public final class EmptyDeckException extends IllegalStateException { }
