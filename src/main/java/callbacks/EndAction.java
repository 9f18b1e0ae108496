/*
 * Starts the hint's fade-out: alpha goes to 0 over 400 ms after a 4000 ms delay.
 */
package callbacks;

import app.game.ui.MainFragment;

/** Kind 25: the first-run hint has faded in; it fades out again after a while. */
public final class EndAction implements Runnable {
    public final MainFragment fragment;
    public final int kind;

    public EndAction(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null messageView skips the fade entirely.
        if (fragment.messageView != null) {
            fragment.messageView.animate().alpha(0f).setStartDelay(4000).setDuration(400).start();
        }
    }
}
