/*
 * Converts a touch near the edges of a view into a scroll velocity for a ListView. On down and
 * move events, onTouch runs computeScrollDelta once per axis. That method rates closeness to each
 * edge with computeEdgeFactor, shapes the net value with an AccelerateInterpolator and clamps it
 * between minSpeed and maxSpeedRef; the results land in the shared ScrollRamp as velocityX and
 * velocityY. When the list can still move along velocityY, a DispatchRunnable is started, and on
 * up or cancel updateAnimation records where the ramp stops. Nothing happens until enabled is set
 * true.
 */
package app.ui.widget;

import app.tasks.DispatchRunnable;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

/**
 * Touch listener that scrolls a {@link ListView} automatically while a touch
 * stays near the edges of the touched view.
 */
public final class AutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final ScrollRamp scrollState = new ScrollRamp();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    public final float[] maxSpeed = new float[]{0,0};              // Edge zone size, relative to the touched view's size
    public final float[] maxSpeedLimit = new float[]{Float.MAX_VALUE, Float.MAX_VALUE}; // Upper bound of the edge zone size
    public final float[] accelerationFactor = new float[]{ 0, 0};  // Scroll speed relative to the target view's size
    public final float[] minSpeed = new float[]{0, 0};             // Minimum scroll speed
    public final float[] maxSpeedRef = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};    // Maximum scroll speed
    /**
     * Only 1 is assigned here; computeEdgeFactor also handles 0 and 2.
     */
    public final int edgeType;
    public final View target;
    public final ListView listView;
    public final int delayMillis;
    public DispatchRunnable scrollRunnable;
    // State variables
    public boolean touchDown, scrolling, enabled, animating, edgeReached;

    public AutoScroller(ListView listView) {

        target = listView;

        float dp_to_pixels = Resources.getSystem().getDisplayMetrics().density;

        // Rounds 1575 dp to whole pixels and divides by 1000; at density 2 this is 3150 / 1000 =
        // 3.15.
        maxSpeedRef[0] = (int)((1575 * dp_to_pixels) + 0.5f) / 1000.0f;
        maxSpeedRef[1] = maxSpeedRef[0];

        // The same rounding for 315 dp: at density 2, 630 / 1000 = 0.63, the lower speed clamp.
        float val = (int) ((315 * dp_to_pixels) + 0.5f);
        minSpeed[0] = val / 1000.0f;
        minSpeed[1] = minSpeed[0];

        edgeType = 1;
        maxSpeedLimit[0] = Float.MAX_VALUE;
        maxSpeedLimit[1] = Float.MAX_VALUE;
        // A 0.2 factor makes each edge zone a fifth of the touched view's size, for example 100 px
        // of a 500 px tall view.
        maxSpeed[0] = 200.f/1000.f;
        maxSpeed[1] = 200.f/1000.f;
        // Scales the target's size: a 1000 px tall target gives a raw speed of up to 1.0 before
        // clamping.
        accelerationFactor[0] = 1.0f/1000.f;
        accelerationFactor[1] = 1.0f/1000.f;


        delayMillis = TAP_TIMEOUT;

        final ScrollRamp scrollState = this.scrollState;
        scrollState.rampUpMillis = 500;
        scrollState.rampDownMillis = 500;
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1;
        scrollState.deltaTime = 0;

        this.listView = listView;
    }

    public static float clamp(float v, float min, float max) {
        if (v > max)
            return max;
        else if (v < min)
            return min;
        return v;
    }

    /**
     * Worked example with the defaults, a 500 px tall view, a 1000 px target, density 2 and y =
     * 480. The zone is 100 and the top factor is 0. The bottom distance is 20, giving 0.8, which
     * the interpolator squares to 0.64. Clamped to [0.63, 3.15], 0.64 stays 0.64, a positive
     * scroll.
     */
    public final float computeScrollDelta(int axis, float mCurrentPos, float leadingEdge, float referenceDimension) {
        float maxSpeedUnits = clamp(maxSpeed[axis] * leadingEdge, 0, maxSpeedLimit[axis]);
        float leadingZone = computeEdgeFactor(mCurrentPos, maxSpeedUnits);
        float trailingEdge = leadingEdge - mCurrentPos;
        float trailingZone = computeEdgeFactor(trailingEdge, maxSpeedUnits);

        float edgeFactor;
        // Positive when the touch is nearer the far edge and negative when it is nearer the near
        // edge; equal closeness cancels to zero.
        float specified_edge_behaviour = trailingZone - leadingZone;
        AccelerateInterpolator interpolator = this.interpolator;
        // The interpolator gets only the magnitude, and the sign is put back afterwards.
        if(specified_edge_behaviour < 0)
            edgeFactor = clamp(-interpolator.getInterpolation(-specified_edge_behaviour), -1.0f, 1.0f);
        else if(!(specified_edge_behaviour > 0))
            edgeFactor = 0.0f;
        else
            edgeFactor = clamp(interpolator.getInterpolation(specified_edge_behaviour), -1.0f, 1.0f);

        float scrollUnits;
        float minSpeedUnits, maxSpeedRefUnits;
        // Outside both zones the result stays 0, so the minimum speed does not force a scroll.
        if (edgeFactor == 0) {
            scrollUnits = 0;
        } else {
            float scrollDelta = edgeFactor * (accelerationFactor[axis] * referenceDimension);
            minSpeedUnits = minSpeed[axis];
            maxSpeedRefUnits = maxSpeedRef[axis];

            if (edgeFactor > 0) {
                scrollUnits = clamp(scrollDelta, minSpeedUnits, maxSpeedRefUnits);
            } else {
                // Clamping the magnitude makes the minimum and maximum speeds apply equally in
                // both directions.
                scrollUnits = - clamp(-scrollDelta, minSpeedUnits, maxSpeedRefUnits);
            }
        }
        return scrollUnits;
    }

    /**
     * Returns 1 at the edge, falling to 0 at the given distance from it.
     * Positions past the edge give 1 once edge scrolling has started and the
     * edge type is 1.
     */
    public final float computeEdgeFactor(float scrollPos, float range) {
        float edgeFactor = 0;
        if (range == 0) return 0; // avoid division-by zero
        switch (edgeType) {
            case 0:
            case 1:
                // With range 100, position 0 gives 1, 25 gives 0.75, and 100 or more gives 0.
                if (scrollPos < range) {
                    if (scrollPos >= 0) {
                        edgeFactor = 1 - (scrollPos / range);
                    } else if (edgeReached && (edgeType == 1)) {
                        edgeFactor = 1;
                    }
                }
                break;
            case 2:
                if (scrollPos < 0) {
                    // Type 2 grows only past the edge and is not capped here: -50 with range 100
                    // gives 0.5.
                    edgeFactor = scrollPos / -range;
                }
                break;
        }
        return edgeFactor;
    }

    /**
     * Ends the scroll ramp when the touch ends.
     */
    public final void updateAnimation() {
        // While scrolling is set, only edgeReached is cleared, which lets a later move in onTouch
        // start scrolling again.
        if(scrolling)
            edgeReached = false;
        else {
            ScrollRamp me = scrollState;
            long systemClock = AnimationUtils.currentAnimationTimeMillis();
            int deltaT = (int) (systemClock - me.startTime);
            int durationRampUp = me.rampDownMillis;
            // Elapsed time is clamped to [0, rampDownMillis]: 200 stays 200, 800 becomes 500, and
            // a negative value becomes 0.
            me.effectiveRampDownMillis = deltaT > durationRampUp ? durationRampUp : deltaT >= 0 ? deltaT : 0;
            me.stopValue = me.valueAt(systemClock);
            me.stopTime = systemClock;
        }
    }

    public final boolean canScrollList() {
        ScrollRamp scrollState = this.scrollState;

        // Gives the sign of velocityY as -1 or 1; a zero velocity gives 0/0 = NaN, which casts to
        // 0 and ends the check.
        int direction = (int) (scrollState.velocityY / Math.abs(scrollState.velocityY));

        if (direction == 0) {
            // No direction, cannot scroll
            return false;
        }

        final ListView lv = listView;

        int itemCount = lv.getCount();
        if (itemCount == 0) {
            // Empty list, cannot scroll
            return false;
        }

        int childCount = lv.getChildCount();
        int firstVisible = lv.getFirstVisiblePosition();

        // Downward needs items below the visible ones or a last child that extends past the
        // bottom; upward needs items above or a first child cut off at the top.
        if (direction > 0) {
            // Check if the list can scroll down
            if (firstVisible + childCount < itemCount || (lv.getChildAt(childCount - 1).getBottom() > lv.getHeight())) {
                return true;
            } else {
                return false;
            }
        } else if (direction < 0) {
            // Check if the list can scroll up
            if (firstVisible > 0 || (lv.getChildAt(0).getTop() < 0)) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) return false;
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Falls into the move case, so the first touch already computes velocities.
                touchDown = true;
                animating = false;
                // No break!
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX(),
                        y = event.getY();

                // The touched view's size sets the edge zones and the target's size scales the
                // speed; the target is the list itself.
                float _v_1 = v.getWidth(), _v_2 = target.getWidth();
                float newScrollValueHorizontal = computeScrollDelta(0, x, _v_1,_v_2);
                _v_1 = v.getHeight();
                _v_2 = target.getHeight();
                float newScrollValueVertical = computeScrollDelta(1, y, _v_1, _v_2);

                ScrollRamp scrollState = this.scrollState;
                scrollState.velocityX = newScrollValueHorizontal;
                scrollState.velocityY = newScrollValueVertical;

                // edgeReached allows only one start until updateAnimation clears it.
                if (!edgeReached && canScrollList()) {
                    if (scrollRunnable == null)
                        scrollRunnable = new DispatchRunnable(this, 7);

                    edgeReached = true;
                    scrolling = true;

                    // The first start waits the tap timeout; once animating, or with no delay, the
                    // runnable runs at once.
                    if (!animating && (delayMillis > 0)) {
                        target.postOnAnimationDelayed(scrollRunnable, delayMillis);
                    } else {
                        scrollRunnable.run();
                    }
                    animating = true;
                }

                break;
            }
            case MotionEvent.ACTION_UP:
                // No break!
            case MotionEvent.ACTION_CANCEL:
                updateAnimation();
                break;
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }

}
