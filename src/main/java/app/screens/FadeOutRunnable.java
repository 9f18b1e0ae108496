/*
 * Fades the given text view to full transparency over 400 ms after a 1200 ms delay; it runs as the
 * end action of the reserved-name fade-in.
 */
package app.screens;

import android.widget.TextView;

public final class FadeOutRunnable implements Runnable {

    public final int kind;
    public final TextView view;

    public FadeOutRunnable(TextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        view.animate().alpha(0.0f).setDuration(400).setStartDelay(1200);
    }
}
