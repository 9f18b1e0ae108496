/*
 * Adapts the render callback to the dispatcher: the object passed at animation end is cast to
 * GameState and executed with null and false.
 */
package hooks;

import app.bridge.TaggedAdapter;
import app.cards.model.GameState;
import render.AnimationEndCallback;

/** Kind 15: hands the state reached at the end of a card animation to the CardSource adapter. */
public final class AnimationCallback implements AnimationEndCallback {
    public final TaggedAdapter stateDispatcher;
    public final int kind;

    public AnimationCallback(TaggedAdapter stateDispatcher, int kind) {
        this.stateDispatcher = stateDispatcher;
        this.kind = kind;
    }

    @Override
    public void dispatchInstruction(Object instruction) {
        // A non-GameState instruction throws ClassCastException before anything is dispatched.
        stateDispatcher.executeInstruction((GameState) instruction, null, false);
    }
}
