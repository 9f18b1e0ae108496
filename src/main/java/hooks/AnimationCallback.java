package hooks;

import app.bridge.TaggedAdapter;
import app.cards.model.GameState;
import render.AnimationEndCallback;

/** Kind 15: hands the state reached at the end of a card animation to the CardSource adapter. */
public final class AnimationCallback implements AnimationEndCallback {
    public final TaggedAdapter viewFactory;
    public final int kind;

    public AnimationCallback(TaggedAdapter viewFactory, int kind) {
        this.viewFactory = viewFactory;
        this.kind = kind;
    }

    @Override
    public void dispatchInstruction(Object instruction) {
        viewFactory.executeInstruction((GameState) instruction, null, false);
    }
}
