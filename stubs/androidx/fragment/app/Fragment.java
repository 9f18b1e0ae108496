// Stand-in for AndroidX Fragment (minified names as the app calls them; q_2 is this class).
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
import androidx.lifecycle.X_2;
import appcompat.BaseActivity;
import java.util.HashMap;

public class Fragment implements LifecycleOwner, X_2 {
    /** mCalled, set by every lifecycle callback. */
    public boolean V;
    /** The arguments. */
    public Bundle y;
    /** The view's lifecycle owner, only between view creation and destruction. */
    public FragmentViewLifecycleOwner h0;
    /** The parent fragment, for child fragments. */
    public Fragment N;
    public final Lifecycle g0_3 = new Lifecycle();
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
        V = true;
        if (host != null) y(host);
    }

    public void y(Activity activity) { V = true; }
    public void A(Bundle savedInstanceState) { V = true; }
    public View B(LayoutInflater inflater, ViewGroup container) { return null; }
    public void L(View view, Bundle savedInstanceState) { onViewCreated(view, savedInstanceState); }
    public void onViewCreated(View view, Bundle savedInstanceState) { V = true; }
    public void J() { V = true; }
    public void H() { V = true; }
    public void G() { V = true; }
    public void K() { V = true; }
    public void I(Bundle outState) { }
    public void D() { V = true; }
    public void C() { V = true; }
    public void E() { V = true; }
    public void W() { }
    /** onActivityResult. */
    public void x(int requestCode, int resultCode, Intent data) { }

    /** getActivity. */
    public final BaseActivity i() { return host; }

    /** requireActivity. */
    public final BaseActivity P() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context requireContext() { return P(); }
    /** getChildFragmentManager. */
    public final FragmentManager j() { return child; }
    /** getParentFragmentManager. */
    public final FragmentManager m() { return manager; }
    public final Resources n() { return requireContext().getResources(); }
    public final String o(int resId) { return n().getString(resId); }
    public void U(Bundle args) { y = args; }
    /** isAdded. */
    public final boolean s() { return host != null && manager != null && manager.added.contains(this); }

    /** isVisible. */
    public final boolean v() {
        return s() && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public Lifecycle getLifecycle() { return g0_3; }

    @Override
    public HashMap<Class<?>, Object> getViewModelStore() { return host.fragmentModels.computeIfAbsent(who, k -> new HashMap<>()); }
}
