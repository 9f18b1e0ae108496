// Stand-in for AndroidX AutoScrollHelper's scroll animation runnable (kind 7 of a merged name): one scroll step per frame.
package app.tasks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import app.ui.widget.AutoScroller;
import app.ui.widget.ScrollRamp;

public class DispatchRunnable implements Runnable {
    private final AutoScroller scroller;

    public DispatchRunnable(AutoScroller scroller, int kind) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        AutoScroller a = scroller;
        if (!a.edgeReached) return;
        ScrollRamp r = a.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        if (a.scrolling) {
            a.scrolling = false;
            r.startTime = r.deltaTime = now;
            r.stopTime = -1;
            r.stopValue = 0.5f;
        }
        if ((r.stopTime > 0 && now > r.stopTime + r.effectiveRampDownMillis) || !a.canScrollList()) {
            a.edgeReached = false;
            return;
        }
        if (a.touchDown) {
            a.touchDown = false;
            long t = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            a.target.onTouchEvent(cancel);
            cancel.recycle();
        }
        float v = r.valueAt(now), scale = -4 * v * v + 4 * v;
        long elapsed = now - r.deltaTime;
        r.deltaTime = now;
        a.listView.scrollListBy((int) (elapsed * scale * r.velocityY));
        a.target.postOnAnimation(this);
    }
}
