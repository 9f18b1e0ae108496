// Stand-in for AndroidX PreferenceGroup.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    /** The children. */
    public final List<Preference> mPreferences = new ArrayList<>();

    public Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    /** findPreference (searches nested groups too). */
    public Preference findPreference(CharSequence key) {
        // Never matches the group's own key, which AndroidX returns as the group itself.
        for (Preference p : mPreferences) {
            if (key.equals(p.key)) return p;
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) return found;
            }
        }
        return null;
    }
}
