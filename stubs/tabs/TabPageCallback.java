// Stand-in for Material TabLayoutOnPageChangeCallback: the pager's moves drive the tabs.
package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    private final TabLayout tabLayout;

    public TabPageCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // The flags are fixed here, whereas Material derives them from the pager's scroll state,
        // which this stub does not track.
        tabLayout.setScrollPosition(position, offset, false, true, true);
    }

    @Override
    public void onPageSelected(int position) {
        if (position < tabLayout.getTabCount()) tabLayout.select(position);
    }
}
