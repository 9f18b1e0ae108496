// Stand-in for AndroidX FragmentManager: adds, replaces and pops fragments synchronously
// and moves them through their lifecycle with the host.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import appcompat.BaseActivity;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    public static final int ATTACHED = 1, CREATED = 2, VIEW = 3, STARTED = 4, RESUMED = 5;
    final BaseActivity host;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    int state;
    /** The back callback of this manager, enabled while the back stack is not empty. */
    public final OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback() {
        @Override
        public void handleOnBackPressed() {
            popBackStackImmediate();
        }
    };
    /** The host's back dispatcher. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher;
    /** Fragments waiting for an activity result. */
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public FragmentManager(BaseActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        mOnBackPressedDispatcher = host.getOnBackPressedDispatcher();
        // Only the root manager registers its callback. AndroidX also registers child managers'
        // callbacks, scoped to the parent fragment, so back here never pops a child back stack.
        if (parent == null) mOnBackPressedDispatcher.addCallback(host, mOnBackPressedCallback);
    }

    public Fragment findFragmentByTag(String tag) {
        // Searches only added fragments, newest first. AndroidX also finds fragments kept only on
        // the back stack.
        for (int k = added.size() - 1; k >= 0; k--) {
            if (tag.equals(added.get(k).tag)) return added.get(k);
        }
        return null;
    }

    /** popBackStack (run at once). */
    public void popBackStack() {
        popBackStackImmediate();
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        BackStackRecord r = backStack.remove(backStack.size() - 1);
        remove(r.fragment);
        for (Fragment f : r.removed) add(f);
        r.removed.clear();
        mOnBackPressedCallback.isEnabled = !backStack.isEmpty();
        return true;
    }

    /** execPendingActions: transactions run at commit, so nothing is ever pending. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }

    /** Flushes pending transactions (none wait: they run at commit). */
    public void M() {
        execPendingActions(true);
    }

    void run(BackStackRecord r) {
        for (Fragment f : new ArrayList<>(added)) {
            if (r.containerId != 0 && f.containerId == r.containerId) {
                if (r.addToBackStack) {
                    move(f, CREATED);
                    added.remove(f);
                    r.removed.add(f);
                } else {
                    remove(f);
                }
            }
        }
        r.fragment.containerId = r.containerId;
        r.fragment.tag = r.tag;
        add(r.fragment);
        if (r.addToBackStack) {
            backStack.add(r);
            mOnBackPressedCallback.isEnabled = true;
        }
    }

    void add(Fragment f) {
        added.add(f);
        mFragmentStore.active.put(f.who, f);
        move(f, state);
    }

    void remove(Fragment f) {
        move(f, 0);
        added.remove(f);
        mFragmentStore.active.remove(f.who);
        host.fragmentModels.remove(f.who);
    }

    public void dispatch(int s) {
        state = s;
        for (Fragment f : new ArrayList<>(added)) move(f, s);
        if (s == 0) {
            for (BackStackRecord r : backStack) for (Fragment f : r.removed) move(f, 0);
        }
    }

    void move(Fragment f, int to) {
        while (f.state < to) up(f, ++f.state);
        while (f.state > to) down(f, f.state--);
    }

    private void up(Fragment f, int s) {
        switch (s) {
            case ATTACHED:
                f.host = host;
                f.manager = this;
                f.mParentFragment = parent;
                f.child = new FragmentManager(host, f);
                f.onAttach((Context) host);
                break;
            case CREATED:
                f.onCreate(f.saved);
                f.mLifecycleRegistry.setState(Lifecycle.CREATED);
                f.child.restore(f.saved);
                f.child.dispatch(CREATED);
                break;
            case VIEW:
                if (f.containerId != 0) {
                    f.container = parent == null ? host.findViewById(f.containerId) : parent.view.findViewById(f.containerId);
                }
                f.mViewLifecycleOwner = new FragmentViewLifecycleOwner();
                f.view = f.onCreateView(LayoutInflater.from(host), f.container);
                if (f.view == null) {
                    f.mViewLifecycleOwner = null;
                } else {
                    if (f.container != null) f.container.addView(f.view);
                    f.onViewCreated(f.view, f.saved);
                    f.mViewLifecycleOwner.lifecycle.setState(Lifecycle.CREATED);
                }
                if (f instanceof DialogFragment) ((DialogFragment) f).createDialog();
                f.child.dispatch(VIEW);
                f.saved = null;
                break;
            case STARTED:
                f.onStart();
                f.mLifecycleRegistry.setState(Lifecycle.STARTED);
                if (f.mViewLifecycleOwner != null) f.mViewLifecycleOwner.lifecycle.setState(Lifecycle.STARTED);
                if (f instanceof DialogFragment) ((DialogFragment) f).dialog.show();
                f.child.dispatch(STARTED);
                break;
            default:
                f.onResume();
                f.mLifecycleRegistry.setState(Lifecycle.RESUMED);
                if (f.mViewLifecycleOwner != null) f.mViewLifecycleOwner.lifecycle.setState(Lifecycle.RESUMED);
                f.child.dispatch(RESUMED);
        }
    }

    private void down(Fragment f, int s) {
        switch (s) {
            case RESUMED:
                f.child.dispatch(STARTED);
                if (f.mViewLifecycleOwner != null) f.mViewLifecycleOwner.lifecycle.setState(Lifecycle.STARTED);
                f.onPause();
                f.mLifecycleRegistry.setState(Lifecycle.STARTED);
                break;
            case STARTED:
                f.child.dispatch(VIEW);
                if (f.mViewLifecycleOwner != null) f.mViewLifecycleOwner.lifecycle.setState(Lifecycle.CREATED);
                f.onStop();
                f.mLifecycleRegistry.setState(Lifecycle.CREATED);
                if (f instanceof DialogFragment) ((DialogFragment) f).dialog.hide();
                break;
            case VIEW:
                f.child.dispatch(CREATED);
                if (f.mViewLifecycleOwner != null) f.mViewLifecycleOwner.lifecycle.setState(Lifecycle.DESTROYED);
                f.onDestroyView();
                if (f instanceof DialogFragment) ((DialogFragment) f).destroyDialog();
                if (f.container != null && f.view != null) f.container.removeView(f.view);
                f.view = null;
                f.container = null;
                f.mViewLifecycleOwner = null;
                break;
            case CREATED:
                f.child.dispatch(0);
                f.onDestroy();
                f.mLifecycleRegistry.setState(Lifecycle.DESTROYED);
                break;
            default:
                f.onDetach();
                f.host = null;
                f.child = null;
        }
    }

    /** Writes the added fragments, their arguments and their own saved state. */
    public Bundle save() {
        Bundle out = new Bundle();
        ArrayList<String> names = new ArrayList<>();
        for (Fragment f : added) {
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putString("tag", f.tag);
            b.putInt("id", f.containerId);
            b.putBundle("args", f.mArguments);
            Bundle own = new Bundle();
            f.onSaveInstanceState(own);
            if (f.child != null) own.putBundle("fragments", f.child.save());
            b.putBundle("state", own);
            out.putBundle(f.who, b);
            names.add(f.who);
        }
        out.putStringArrayList("added", names);
        return out;
    }

    /** Re-creates the fragments written by save(), handing each its saved state. */
    public void restore(Bundle in) {
        Bundle all = in == null ? null : in.getBundle("fragments");
        if (all == null) return;
        for (String who : all.getStringArrayList("added")) {
            Bundle b = all.getBundle(who);
            Fragment f;
            try {
                f = (Fragment) Class.forName(b.getString("class")).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + b.getString("class"), e);
            }
            f.who = who;
            f.tag = b.getString("tag");
            f.containerId = b.getInt("id");
            f.mArguments = b.getBundle("args");
            f.saved = b.getBundle("state");
            add(f);
        }
    }
}
