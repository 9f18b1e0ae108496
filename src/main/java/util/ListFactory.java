/*
 * Tagged callback whose listener methods both do nothing. A turn start or a failed consent update
 * therefore leaves every piece of state as it is, whatever the kind.
 */
package util;

import app.cards.model.TurnListener;

/**
 * Kind-tagged helper. Kind 14: the turn controller's turn listener; the engine needs nothing done
 * when the human's turn starts. Kind 6: Main's consent update failure listener; a failed update
 * leaves the stored consent as it is.
 */
public final class ListFactory implements TurnListener, consent.ConsentFailureListener {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTurn() {
    }

    @Override
    public void onConsentInfoUpdateFailure(formerrors.ConsentFormError error) {
    }
}
