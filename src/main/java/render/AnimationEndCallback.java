/*
 * hooks.AnimationCallback implements this by casting the object to a GameState and dispatching it.
 */
package render;

/** Gets the game state computed when a card animation ends. */
public interface AnimationEndCallback {
    void dispatchInstruction(Object instruction);
}
