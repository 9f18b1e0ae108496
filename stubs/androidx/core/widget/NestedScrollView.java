// Stand-in for AndroidX NestedScrollView: the framework ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollRange() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    public void smoothScrollBy(int dx, int dy, boolean withNestedScroll) {
        // Ignores the flag; AndroidX dispatches to nested-scroll parents when it is set.
        smoothScrollBy(dx, dy);
    }
}
