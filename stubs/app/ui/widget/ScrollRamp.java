// Stand-in for AndroidX AutoScrollHelper.ClampedScroller: the ramp-up/ramp-down curve of an auto scroll.
package app.ui.widget;

public class ScrollRamp {
    public int rampUpMillis, rampDownMillis, effectiveRampDownMillis;
    public long startTime, stopTime, deltaTime;
    public float stopValue, velocityX, velocityY;

    /** Ramp value at the time: rises to 0.5 over rampUpMillis, then to 1 over the ramp-down after stopTime. */
    public float valueAt(long time) {
        if (time < startTime) return 0;
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * AutoScroller.clamp((time - startTime) / (float) rampUpMillis, 0, 1);
        }
        return (1 - stopValue) + stopValue * AutoScroller.clamp((time - stopTime) / (float) effectiveRampDownMillis, 0, 1);
    }
}
