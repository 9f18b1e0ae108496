// Stand-in for AndroidX BackStackRecord: one replace, optionally kept on the back stack.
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

    public BackStackRecord replace(int containerId, Fragment fragment, String tag) {
        // A second replace overwrites the first, whereas AndroidX queues every operation in the
        // transaction.
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** addToBackStack(null). */
    public BackStackRecord addToBackStack() {
        addToBackStack = true;
        return this;
    }

    /** commit, run at once. */
    public int commitInternal(boolean allowStateLoss) {
        manager.run(this);
        return addToBackStack ? manager.backStack.size() - 1 : -1;
    }
}
