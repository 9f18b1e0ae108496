// Stand-in for AndroidX BackStackRecord (a_2 is this class): one replace, optionally kept on the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    final FragmentManager manager;
    int containerId;
    Fragment fragment;
    String tag;
    boolean addToBackStack;
    final ArrayList<Fragment> removed = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** replace. */
    public BackStackRecord j(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** addToBackStack(null). */
    public BackStackRecord c() {
        addToBackStack = true;
        return this;
    }

    /** commit, run at once. */
    public int e(boolean allowStateLoss) {
        manager.run(this);
        return addToBackStack ? manager.backStack.size() - 1 : -1;
    }
}
