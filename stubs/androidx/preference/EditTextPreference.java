// Stand-in for AndroidX EditTextPreference (minified names as the app calls them): a string edited in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextPreference extends Preference {
    /** The text. */
    public CharSequence l0_3;

    @Override
    void init(PreferenceManager m, AttributeSet a) {
        super.init(m, a);
        CharSequence def = text(m.context, a, "defaultValue");
        l0_3 = m.c().getString(key, def == null ? null : def.toString());
    }

    @Override
    void onClick(Context c) {
        EditText edit = new EditText(c);
        edit.setSingleLine();
        edit.setText(l0_3);
        new AlertDialog.Builder(c).setTitle(title).setView(edit)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String value = edit.getText().toString();
                    if (!callChangeListener(value)) return;
                    l0_3 = value;
                    manager.c().edit().putString(key, value).apply();
                    g();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
