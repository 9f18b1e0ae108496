// Stand-in for AndroidX Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import appcompat.BaseActivity;
import java.util.HashMap;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** mCalled, set by every lifecycle callback. */
    public boolean mCalled;
    /** The arguments. */
    public Bundle mArguments;
    /** The view's lifecycle owner, only between view creation and destruction. */
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    /** The parent fragment, for child fragments. */
    public Fragment mParentFragment;
    public final Lifecycle mLifecycleRegistry = new Lifecycle();
    BaseActivity host;
    FragmentManager manager, child;
    int state, containerId;
    String tag;
    String who = java.util.UUID.randomUUID().toString();
    View view;
    ViewGroup container;
    Bundle saved;

    public Fragment() {
    }

    public void onAttach(Context context) {
        mCalled = true;
        if (host != null) onAttach(host);
    }

    public void onAttach(Activity activity) { mCalled = true; }
    public void onCreate(Bundle savedInstanceState) { mCalled = true; }
    /**
     * Takes no saved-state Bundle, unlike AndroidX onCreateView(LayoutInflater, ViewGroup,
     * Bundle).
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) { mCalled = true; }
    public void onStart() { mCalled = true; }
    public void onResume() { mCalled = true; }
    public void onPause() { mCalled = true; }
    public void onStop() { mCalled = true; }
    public void onSaveInstanceState(Bundle outState) { }
    public void onDestroyView() { mCalled = true; }
    public void onDestroy() { mCalled = true; }
    public void onDetach() { mCalled = true; }
    public void W() { }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public final BaseActivity getActivity() { return host; }

    public final BaseActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context requireContext() { return requireActivity(); }
    public final FragmentManager getChildFragmentManager() { return child; }
    public final FragmentManager getParentFragmentManager() { return manager; }
    public final Resources getResources() { return requireContext().getResources(); }
    public final String getString(int resId) { return getResources().getString(resId); }
    public void setArguments(Bundle args) { mArguments = args; }
    public final boolean isAdded() { return host != null && manager != null && manager.added.contains(this); }

    public final boolean isVisible() {
        return isAdded() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public Lifecycle getLifecycle() { return mLifecycleRegistry; }

    /**
     * Returns a plain per-fragment map kept in the host, not a ViewModelStore. With no host this
     * throws NullPointerException, where AndroidX throws IllegalStateException.
     */
    @Override
    public HashMap<Class<?>, Object> getViewModelStore() { return host.fragmentModels.computeIfAbsent(who, k -> new HashMap<>()); }
}
