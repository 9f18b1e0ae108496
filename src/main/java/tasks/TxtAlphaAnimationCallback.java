/*
 * Sets the faded button back to full opacity first. It then plays the stored move and passes the
 * state that move returns to the view factory. Every input is read from the DelayedActionRunnable.
 */
package tasks;

import app.cardview.DelayedActionRunnable;

/** Kind 6: after the own cards faded out on the last shift, performs the shift and executes its state. */
public final class TxtAlphaAnimationCallback implements Runnable {
    public final DelayedActionRunnable source;
    public final int kind;

    public TxtAlphaAnimationCallback(DelayedActionRunnable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.presenter.button.setAlpha(1f);
        source.viewFactory.executeInstruction(
                source.animationCallbackSource.playMove(source.animationType, source.cardSetInfo), null, false);
    }
}
