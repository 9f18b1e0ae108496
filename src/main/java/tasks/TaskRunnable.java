/*
 * When run, it asks the game fragment's view model to go on with the computer turn, through a
 * TaggedAdapter over its card source. With no view model yet it does nothing.
 */
package tasks;

import app.bridge.TaggedAdapter;
import app.cards.model.GameState;
import app.game.ui.GameFragment;

/** Kind 23: the hand has moved to its place on the board, so the computers' turns go on. */
public final class TaskRunnable implements Runnable {
    public final GameFragment fragment;
    public final int kind;

    public TaskRunnable(GameFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.viewModel != null) {
            new TaggedAdapter(fragment.viewModel.cardSource, 17).executeInstruction(GameState.COMPUTER_TURN, null, false);
        }
    }
}
