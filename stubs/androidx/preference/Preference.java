// Stand-in for AndroidX Preference: one row of a settings list.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /** mEnabled. */
    public boolean mEnabled = true;
    /** Change listener. */
    public OnPreferenceChangeListener mOnChangeListener;
    PreferenceManager manager;
    String key, dependency;
    CharSequence title, summary;
    boolean dependencyMet = true;
    final List<Preference> dependents = new ArrayList<>();

    public String getKey() {
        return key;
    }

    static CharSequence text(Context c, AttributeSet a, String name) {
        int id = a.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? c.getText(id) : a.getAttributeValue(NS, name);
    }

    void init(PreferenceManager m, AttributeSet a) {
        manager = m;
        key = a.getAttributeValue(NS, "key");
        title = text(m.context, a, "title");
        summary = text(m.context, a, "summary");
        dependency = a.getAttributeValue(NS, "dependency");
        mEnabled = a.getAttributeBooleanValue(NS, "enabled", true);
    }

    /**
     * Checks only this preference's own flag and dependency. AndroidX also disables the children
     * of a disabled group or of one whose dependency is unmet.
     */
    public boolean isEnabled() {
        return mEnabled && dependencyMet;
    }

    CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence s) {
        summary = s;
        notifyChanged();
    }

    public void notifyChanged() {
        if (manager.adapter != null) manager.adapter.notifyDataSetChanged();
    }

    public boolean shouldDisableDependents() {
        return !isEnabled();
    }

    public void notifyDependencyChange(boolean disableDependents) {
        for (Preference d : dependents) {
            if (d.dependencyMet == disableDependents) {
                d.dependencyMet = !disableDependents;
                d.notifyDependencyChange(d.shouldDisableDependents());
                d.notifyChanged();
            }
        }
    }

    public void performClick(View view) {
        // Runs only onClick when enabled. No click listener or intent is consulted, as AndroidX
        // would.
        if (isEnabled()) onClick(view.getContext());
    }

    void onClick(Context c) {
    }

    boolean callChangeListener(Object value) {
        return mOnChangeListener == null || mOnChangeListener.onPreferenceChange(this, value);
    }

    View widget(Context c) {
        return null;
    }

    View view(Context c) {
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(c);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setMinimumHeight((int) (64 * dp));
        row.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView t = new TextView(c);
        t.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        t.setText(title);
        texts.addView(t);
        CharSequence s = getSummary();
        if (s != null && s.length() > 0) {
            TextView st = new TextView(c);
            st.setTextAppearance(android.R.style.TextAppearance_Material_Body1);
            TypedArray a = c.obtainStyledAttributes(new int[] {android.R.attr.textColorSecondary});
            if (a.getColorStateList(0) != null) st.setTextColor(a.getColorStateList(0));
            a.recycle();
            st.setText(s);
            texts.addView(st);
        }
        View w = widget(c);
        if (w != null) row.addView(w);
        row.setAlpha(isEnabled() ? 1f : 0.4f);
        return row;
    }
}
