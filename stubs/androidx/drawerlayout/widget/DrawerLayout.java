// Stand-in for AndroidX DrawerLayout: content child plus edge drawers.
package androidx.drawerlayout.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import drawer.DrawerCallbacks;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public List<DrawerCallbacks> mListeners;
    private int lockLeft, lockRight;
    private final Paint scrim = new Paint();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class LayoutParams extends FrameLayout.LayoutParams {
        float onScreen;
        boolean open;

        LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof FrameLayout.LayoutParams) gravity = ((FrameLayout.LayoutParams) source).gravity;
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    private int edge(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int e = edge(child);
        return e == Gravity.LEFT || e == Gravity.RIGHT;
    }

    /** Drawer on the given edge (findDrawerWithGravity). */
    public View findDrawerWithGravity(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && edge(child) == want) return child;
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).open;
    }

    public static boolean isDrawerVisible(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).onScreen > 0;
    }

    public static boolean includeChildForAccessibility(View child) {
        int mode = child.getImportantForAccessibility();
        return mode != IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS && mode != IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    /** getDrawerLockMode(edgeGravity). */
    public int getDrawerLockMode(int gravity) {
        int e = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return e == Gravity.LEFT ? lockLeft : e == Gravity.RIGHT ? lockRight : 0;
    }

    /** getDrawerLockMode(drawerView). */
    public int getDrawerLockMode(View drawer) {
        return getDrawerLockMode(edge(drawer));
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(gravity);
    }

    public void closeDrawer(View drawer) {
        slide(drawer, false);
    }

    public void openDrawer(View drawer) {
        slide(drawer, true);
    }

    public void setDrawerLockMode(int mode) {
        lockLeft = lockRight = mode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every mode besides 0 and 2 closes the drawers here, whereas AndroidX closes them
            // only for LOCK_MODE_LOCKED_CLOSED (1) and leaves them in place for
            // LOCK_MODE_UNDEFINED (3).
            if (isDrawer(child) && mode != LOCK_MODE_UNLOCKED) slide(child, mode == 2);
        }
    }

    private void slide(View drawer, boolean open) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        ValueAnimator anim = ValueAnimator.ofFloat(lp.onScreen, open ? 1f : 0f);
        anim.addUpdateListener(a -> place(drawer, (Float) a.getAnimatedValue()));
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (lp.open == open) return;
                lp.open = open;
                if (mListeners != null) {
                    for (DrawerCallbacks l : mListeners) {
                        if (open) l.onDrawerOpened(drawer);
                        else l.onDrawerClosed(drawer);
                    }
                }
            }
        });
        anim.start();
    }

    private void place(View drawer, float onScreen) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        boolean changed = lp.onScreen != onScreen;
        lp.onScreen = onScreen;
        int w = drawer.getWidth();
        drawer.setTranslationX(edge(drawer) == Gravity.LEFT ? (onScreen - 1) * w : (1 - onScreen) * w);
        drawer.setVisibility(onScreen > 0 ? VISIBLE : INVISIBLE);
        invalidate();
        if (changed && mListeners != null) {
            for (DrawerCallbacks l : mListeners) l.onDrawerSlide(drawer, onScreen);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child)) place(child, ((LayoutParams) child.getLayoutParams()).onScreen);
        }
    }

    /** Dims the content child while a drawer is out. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long time) {
        boolean more = super.drawChild(canvas, child, time);
        if (!isDrawer(child)) {
            float out = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (isDrawer(c)) out = Math.max(out, ((LayoutParams) c.getLayoutParams()).onScreen);
            }
            if (out > 0) {
                scrim.setColor((int) (0x99 * out) << 24);
                canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), scrim);
            }
        }
        return more;
    }

    /** A touch outside an open drawer closes it (unless locked open). */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && isDrawerVisible(child) && getDrawerLockMode(child) != 2
                        && (ev.getX() < child.getLeft() + child.getTranslationX()
                        || ev.getX() > child.getRight() + child.getTranslationX())) {
                    closeDrawer(child);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch as AndroidX does, but with no edge dragging: drawers move only
        // through openDrawer, closeDrawer, the lock mode or a tap outside an open drawer.
        return true;
    }
}
