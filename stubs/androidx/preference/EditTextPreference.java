// Stand-in for AndroidX EditTextPreference: a string edited in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Empty text does not disable dependents here, unlike AndroidX, whose shouldDisableDependents
 * treats empty text as off.
 */
public class EditTextPreference extends Preference {
    /** The text. */
    public CharSequence mText;

    @Override
    void init(PreferenceManager m, AttributeSet a) {
        super.init(m, a);
        CharSequence def = text(m.context, a, "defaultValue");
        mText = m.getPrefs().getString(key, def == null ? null : def.toString());
    }

    @Override
    void onClick(Context c) {
        EditText edit = new EditText(c);
        edit.setSingleLine();
        edit.setText(mText);
        new AlertDialog.Builder(c).setTitle(title).setView(edit)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String value = edit.getText().toString();
                    if (!callChangeListener(value)) return;
                    mText = value;
                    manager.getPrefs().edit().putString(key, value).apply();
                    notifyChanged();
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
