// Stand-in for AndroidX CheckBoxPreference / SwitchPreference: a boolean stored under its key.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class CheckBoxPreference extends Preference {
    boolean checked;

    @Override
    void init(PreferenceManager m, AttributeSet a) {
        super.init(m, a);
        checked = m.getPrefs().getBoolean(key, a.getAttributeBooleanValue(NS, "defaultValue", false));
    }

    /**
     * Ignores disableDependentsState: dependents are always disabled while unchecked, a rule
     * AndroidX lets that attribute invert.
     */
    @Override
    public boolean shouldDisableDependents() {
        return !checked || super.shouldDisableDependents();
    }

    @Override
    void onClick(Context c) {
        boolean value = !checked;
        if (!callChangeListener(value)) return;
        checked = value;
        manager.getPrefs().edit().putBoolean(key, value).apply();
        notifyDependencyChange(shouldDisableDependents());
        notifyChanged();
    }

    @Override
    View widget(Context c) {
        CheckBox box = new CheckBox(c);
        box.setChecked(checked);
        box.setFocusable(false);
        box.setClickable(false);
        return box;
    }
}
