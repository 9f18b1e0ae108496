// Stand-in for AndroidX MenuItemImpl: hands on to the framework MenuItem.
package menu;

import android.view.MenuItem;

public class CompatMenuItem {
    final MenuItem item;

    public CompatMenuItem(MenuItem item) {
        this.item = item;
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
