// Stand-in for an AndroidX fragment-library holder of a FragmentManager.
package androidx.fragment.app;

public class FragmentManagerHolder {
    public FragmentManager fragmentManager;
}
