// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo (minified): t = who, u = request code.
package androidx.fragment.app;

public class E_2 {
    public String t;
    public int u;
}
