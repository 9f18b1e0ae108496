/*
 * Marks "Never rate" in gameOptions when the review result has no error, then always runs the
 * deferred task, whatever the outcome.
 */
package app.game.ui;

import holders.Holder;
import results.PendingResult;

/**
 * Kind 0: the review request has finished. After a successful one the player is not asked again
 * ("Never rate"); in every case the deferred step (new game or back) runs.
 */
public final class ReviewListener implements PendingResult.Listener {
    public final MainFragment fragment;
    public final DeferredTask next;
    public final int kind;

    public ReviewListener(MainFragment fragment, Holder holder, DeferredTask next, int kind) {
        this.fragment = fragment;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onComplete(PendingResult result) {
        // A null error counts as success; on an error the flag is left unchanged.
        if (result.error == null) {
            fragment.gameOptions.edit().putBoolean("Never rate", true).apply();
        }
        next.run();
    }
}
