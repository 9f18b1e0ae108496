package app.cards;

/**
 * Something a card view can show: one Card or a whole Hand.
 */
public interface CardLike {
}
