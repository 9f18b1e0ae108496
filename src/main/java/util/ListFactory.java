package util;

import app.cards.model.TurnListener;

/**
 * Kind-tagged helper. Kind 14: the turn controller's turn listener; the engine needs nothing done
 * when the human's turn starts.
 */
public final class ListFactory implements TurnListener {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTurn() {
    }
}
