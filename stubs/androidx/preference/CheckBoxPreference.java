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
        checked = m.c().getBoolean(key, a.getAttributeBooleanValue(NS, "defaultValue", false));
    }

    @Override
    public boolean x() {
        return !checked || super.x();
    }

    @Override
    void onClick(Context c) {
        boolean value = !checked;
        if (!callChangeListener(value)) return;
        checked = value;
        manager.c().edit().putBoolean(key, value).apply();
        h(x());
        g();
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
