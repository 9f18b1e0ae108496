/*
 * Runs one deferred step chosen by kind. Kind 13 sends GAME_STATISTICS through a TaggedAdapter
 * built from value. Any other kind casts target to GameButtonClickListener and passes value, which
 * must be a GameState, to its owner's applyMove.
 */
package app.game.ui;

import app.bridge.TaggedAdapter;
import app.cards.model.GameState;

/**
 * Game roles of this name. Kind 13: after the winner of the first choice was shown, opens the
 * round result straight from the hand. Kind 14: applies the human's move after its message.
 */
public final class AfterMessageTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public AfterMessageTask(Object target, Object value, int kind, boolean unused) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            new TaggedAdapter(value, 17).executeInstruction(GameState.GAME_STATISTICS, null, true);
        } else {
            ((GameButtonClickListener) target).owner.applyMove((GameState) value);
        }
    }
}
