/*
 * Forwards any dispatched instruction to the GameFragment in target by starting its card-set
 * animation; the instruction itself is ignored.
 */
package listeners;

import app.game.ui.GameFragment;
import table.InstructionSink;

/**
 * Game role, kind 10: the computers' turns start after the first choice; the hand moves to the board first.
 * Stand-in role: the keyboard's content commit listener; nothing here takes rich content, so the
 * platform handles it.
 */
public final class CommitListener implements InstructionSink {
    public final Object target;
    public final int kind;

    public CommitListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Returning false reports the content as not consumed.
     */
    public boolean onCommitContent(compat.AnimationCallback content, int flags, android.os.Bundle options) {
        return false;
    }

    @Override
    public void dispatchInstruction(Object instruction) {
        ((GameFragment) target).animateCardSet();
    }
}
