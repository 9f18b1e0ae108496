package app.cards.model;

/**
 * The message log's role in the game model.
 */
public interface MessageModel {
}
