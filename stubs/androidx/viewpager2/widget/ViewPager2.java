// Stand-in for AndroidX ViewPager2: pages side by side, swiped or set.
package androidx.viewpager2.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages here are direct children laid out side by side and moved with scrollTo, horizontally only,
 * where AndroidX ViewPager2 hosts them in a RecyclerView and also supports vertical orientation.
 */
public class ViewPager2 extends ViewGroup {
    /**
     * This stub has only the scroll and selection hooks, while AndroidX also reports scroll-state
     * changes through onPageScrollStateChanged.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float offset, int offsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }

    /** The registered page callbacks (in b). */
    public static final class Callbacks {
        public final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    }

    public final Callbacks mExternalPageChangeCallbacks = new Callbacks();
    /** isUserInputEnabled. */
    public boolean mUserInputEnabled = true;
    private FragmentStateAdapter adapter;
    private int current;
    private ValueAnimator anim;
    private boolean dragging;
    private float downX, downY, lastX;
    private VelocityTracker tracker;
    private final int slop, minFling;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        slop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
    }

    /**
     * Every page's fragment is created here as soon as the adapter is set, where AndroidX creates
     * page fragments as its RecyclerView binds them.
     */
    public void setAdapter(FragmentStateAdapter adapter) {
        removeAllViews();
        current = 0;
        this.adapter = adapter;
        adapter.attach(this);
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, true);
    }

    public void setCurrentItemInternal(int item, boolean smooth) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current && anim == null) return;
        boolean changed = item != current;
        current = item;
        if (changed) {
            for (OnPageChangeCallback c : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) c.onPageSelected(item);
        }
        settle(smooth);
    }

    private void settle(boolean smooth) {
        if (anim != null) anim.cancel();
        anim = null;
        int target = current * getWidth();
        if (!smooth || getWidth() == 0) {
            scrollTo(target, 0);
            report();
            return;
        }
        // This stub animates the whole distance, while AndroidX first jumps near the target when
        // it is more than three pages away.
        ValueAnimator a = ValueAnimator.ofInt(getScrollX(), target);
        a.addUpdateListener(x -> {
            scrollTo((Integer) x.getAnimatedValue(), 0);
            report();
        });
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator x) {
                if (anim == a) anim = null;
            }
        });
        anim = a;
        a.start();
    }

    private void report() {
        int w = getWidth();
        if (w == 0) return;
        int x = getScrollX(), pos = x / w;
        for (OnPageChangeCallback c : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) c.onPageScrolled(pos, (x - pos * w) / (float) w, x - pos * w);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(i * w, 0, (i + 1) * w, b - t);
        if (anim == null && !dragging) {
            scrollTo(current * w, 0);
            report();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!mUserInputEnabled || adapter == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(e.getX() - downX);
            if (dx > slop && dx > Math.abs(e.getY() - downY)) {
                dragging = true;
                lastX = e.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mUserInputEnabled || adapter == null) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        int w = getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (anim != null) anim.cancel();
                anim = null;
                dragging = true;
                int max = Math.max(0, (adapter.getItemCount() - 1) * w);
                scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - e.getX()))), 0);
                lastX = e.getX();
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float vx = tracker.getXVelocity();
                tracker.recycle();
                tracker = null;
                dragging = false;
                if (w == 0) return true;
                float pos = getScrollX() / (float) w;
                // The page is picked here from fling velocity and scroll position alone, where
                // AndroidX snaps with a PagerSnapHelper.
                int target = vx < -minFling ? (int) pos + 1 : vx > minFling ? (int) pos : Math.round(pos);
                if (target != current) setCurrentItemInternal(target, true);
                else settle(true);
                return true;
            default:
                return true;
        }
    }
}
