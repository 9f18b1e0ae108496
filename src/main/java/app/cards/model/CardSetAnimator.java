package app.cards.model;

/**
 * The round state's role handed to the computer-move animations.
 */
public interface CardSetAnimator {
}
