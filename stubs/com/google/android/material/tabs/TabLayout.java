// Stand-in for Material TabLayout: a row of titled tabs with an indicator.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Unlike Material, which scrolls the tabs in a HorizontalScrollView, this stub lays them out in a
 * LinearLayout, so tabs never scroll.
 */
public class TabLayout extends LinearLayout {
    /**
     * Material's listener also has onTabUnselected; this stub never reports the tab that lost
     * selection.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        default void onTabReselected(Tab tab) {
        }
    }

    public final class Tab {
        final TextView view = new TextView(getContext());
        int position;

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    /** The tab-selected listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private int selected = -1;
    private float indicatorPos;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicator.setColor(a.getColor(0, 0xff008577));
        a.recycle();
    }

    public Tab newTab() {
        return new Tab();
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selected = -1;
    }

    /**
     * Material's addTab selects the first tab added; here nothing is selected until select is
     * called.
     */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        float dp = getResources().getDisplayMetrics().density;
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setAllCaps(true);
        tab.view.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
        tab.view.setOnClickListener(x -> select(tab.position));
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.view.setAlpha(0.7f);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** Selects the tab at position and tells the listeners. */
    public void select(int position) {
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) l.onTabReselected(tabs.get(position));
            return;
        }
        setScrollPosition(position, 0f, true, true, true);
        for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) l.onTabSelected(tabs.get(position));
    }

    /** setScrollPosition: moves the indicator to position + offset and marks the nearest tab selected. */
    public void setScrollPosition(int position, float offset, boolean updateSelected, boolean updateIndicator, boolean updateScroll) {
        if (position < 0 || position >= tabs.size()) return;
        // The updateScroll flag is ignored here.
        if (updateIndicator) {
            indicatorPos = position + offset;
            invalidate();
        }
        // Unlike Material, this also changes which tab a later select treats as a reselection.
        if (updateSelected) {
            selected = Math.round(position + offset);
            for (Tab t : tabs) {
                t.view.setSelected(t.position == selected);
                t.view.setAlpha(t.position == selected ? 1f : 0.7f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.isEmpty()) return;
        float w = getWidth() / (float) tabs.size(), h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(indicatorPos * w, getHeight() - h, (indicatorPos + 1) * w, getHeight(), indicator);
    }
}
