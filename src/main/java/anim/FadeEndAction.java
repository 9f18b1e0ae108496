/*
 * Fades a text view out after a hold and then runs the end callback.
 */
package anim;

import android.widget.TextView;

/** After a fade-in: keeps the text for the duration, fades it out and then runs end. */
public final class FadeEndAction implements Runnable {
    public final TextView view;
    public final int duration;
    public final Runnable end;

    public FadeEndAction(TextView view, int duration, Runnable end) {
        this.view = view;
        this.duration = duration;
        this.end = end;
    }

    @Override
    public void run() {
        // The fade lasts a fifth of the hold, by integer division: duration 2000 holds for 2000 ms
        // and fades over 400 ms.
        view.animate().alpha(0f).setStartDelay(duration).setDuration(duration / 5).withEndAction(end).start();
    }
}
