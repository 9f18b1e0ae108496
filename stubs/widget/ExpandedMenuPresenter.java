// Stand-in for AndroidX Toolbar's expanded-action-view presenter.
package widget;

import menu.CompatMenuItem;

public class ExpandedMenuPresenter {
    public CompatMenuItem expandedItem;
}
