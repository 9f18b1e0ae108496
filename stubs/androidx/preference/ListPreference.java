// Stand-in for AndroidX ListPreference: one value picked from entries/entryValues in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    CharSequence[] entries, values;
    String value;

    @Override
    void init(PreferenceManager m, AttributeSet a) {
        super.init(m, a);
        // A list without entries or entryValues fails here, since resource id 0 is not found.
        // AndroidX leaves the arrays null.
        entries = m.context.getResources().getTextArray(a.getAttributeResourceValue(NS, "entries", 0));
        values = m.context.getResources().getTextArray(a.getAttributeResourceValue(NS, "entryValues", 0));
        CharSequence def = text(m.context, a, "defaultValue");
        value = m.getPrefs().getString(key, def == null ? null : def.toString());
    }

    private int index() {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value)) return i;
        }
        return -1;
    }

    @Override
    CharSequence getSummary() {
        int i = index();
        return summary == null ? null : String.format(summary.toString(), i < 0 ? "" : entries[i]);
    }

    @Override
    void onClick(Context c) {
        new AlertDialog.Builder(c).setTitle(title)
                .setSingleChoiceItems(entries, index(), (d, i) -> {
                    d.dismiss();
                    String v = values[i].toString();
                    if (!callChangeListener(v)) return;
                    value = v;
                    manager.getPrefs().edit().putString(key, v).apply();
                    notifyChanged();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
