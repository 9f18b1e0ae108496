/*
 * Fades the round fragment's announcement view out, holding it for 2000 ms and fading over 400 ms.
 */
package app.actions;

import app.game.ui.RoundResultFragment;

/** Kind 24: the round announcement has faded in; it fades out again after a while. */
public final class EndAnimationAction implements Runnable {
    public final RoundResultFragment fragment;
    public final int kind;

    public EndAnimationAction(RoundResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With no announcement view set, the run does nothing.
        if (fragment.announcementView != null) {
            fragment.announcementView.animate().alpha(0f).setStartDelay(2000).setDuration(400).start();
        }
    }
}
