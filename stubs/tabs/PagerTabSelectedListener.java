// Stand-in for Material ViewPagerOnTabSelectedListener: a selected tab selects its page.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class PagerTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager2 pager;
    private final boolean smooth;

    public PagerTabSelectedListener(ViewPager2 pager, boolean smooth) {
        this.pager = pager;
        this.smooth = smooth;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Unlike Material's listener, this bypasses ViewPager2.setCurrentItem, so selecting a tab
        // during a fake drag doesn't throw.
        pager.setCurrentItemInternal(tab.getPosition(), smooth);
    }
}
