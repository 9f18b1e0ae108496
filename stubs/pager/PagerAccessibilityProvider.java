// Stand-in for AndroidX ViewPager2's page-aware accessibility provider (the pager it serves).
package pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAccessibilityProvider {
    public ViewPager2 viewPager;
}
