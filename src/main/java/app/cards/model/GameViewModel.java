package app.cards.model;

/**
 * The deck's role in the game model.
 */
public interface GameViewModel {
}
