// Stand-in for Material TabLayoutMediator (its attach() is inlined by the caller): one tab per pager page.
package tabs;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabMediator {
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public boolean attached;
    public FragmentStateAdapter adapter;
    private final TabLayout tabLayout;
    private final ViewPager2 pager;
    private final TabConfigurationStrategy strategy;

    public TabMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.strategy = strategy;
    }

    public void populateTabs() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (tabLayout.getTabCount() > 0) {
            int item = Math.min(pager.getCurrentItem(), tabLayout.getTabCount() - 1);
            // This only moves the indicator, whereas TabLayoutMediator selects the tab with
            // selectTab and adds tabs with addTab(tab, false).
            tabLayout.setScrollPosition(item, 0f, true, true, true);
        }
    }
}
