/*
 * One class serves two callbacks: tab labels taken from a String[] target by tab position, and a
 * preference check that rejects blank input.
 */
package callbacks;

import androidx.preference.Preference;

import com.google.android.material.tabs.TabLayout;
import tabs.TabMediator;

/**
 * Kind 2: names the difficulty tabs from the given labels. Kind 3: a computer name may not be
 * empty.
 */
public final class CommitListener implements TabMediator.TabConfigurationStrategy, Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;

    public CommitListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position indexes the array directly, so there must be one label per tab or
        // ArrayIndexOutOfBoundsException follows.
        tab.setText(((String[]) target)[position]);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // String.valueOf turns null into the text "null", so a null value passes. Text of only
        // spaces is rejected, and returning false keeps the old preference value.
        return !String.valueOf(newValue).trim().isEmpty();
    }
}
