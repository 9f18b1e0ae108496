// Stand-in for AndroidX FragmentStore: the manager's active fragments by their id.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {
    final HashMap<String, Fragment> active = new HashMap<>();

    public Fragment findActiveFragment(String who) {
        return active.get(who);
    }
}
