// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo: who asked, and its request code.
package androidx.fragment.app;

public class LaunchedFragmentInfo {
    public String mWho;
    public int mRequestCode;
}
