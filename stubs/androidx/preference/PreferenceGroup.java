// Stand-in for AndroidX PreferenceGroup (minified names as the app calls them).
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    /** The children. */
    public final List<Preference> g0 = new ArrayList<>();

    /** getPreference. */
    public Preference B(int index) {
        return g0.get(index);
    }

    /** findPreference (searches nested groups too). */
    public Preference A(CharSequence key) {
        for (Preference p : g0) {
            if (key.equals(p.key)) return p;
            if (p instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) p).A(key);
                if (found != null) return found;
            }
        }
        return null;
    }
}
