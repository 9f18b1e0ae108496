/*
 * AnimationRequest implements this by playing a computer's CHANGE_ONE through the engine.
 */
package render;

import app.cards.model.GameState;

/** Performs the animated move and returns the state that follows. */
public interface GameRenderer {
    GameState getGameState();
}
