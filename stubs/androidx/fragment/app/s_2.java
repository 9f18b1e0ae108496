// Stand-in for a minified AndroidX fragment-library holder of a FragmentManager (w).
package androidx.fragment.app;

public class s_2 {
    public FragmentManager w;
}
