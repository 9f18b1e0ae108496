// Stand-in for AndroidX WindowDecorActionBar: hands on to the framework ActionBar.
package appcompat;

import android.app.ActionBar;
import androidx.appcompat.widget.ActionBarContainer;
import widget.ToolbarWrapper;

public class DecorActionBar {
    final ActionBar bar;
    /** The ToolbarWrapper holding the display options. */
    public Object toolbar;
    public ActionBarContainer container;
    public boolean homeAsUpSet;
    /** mHiddenByApp. */
    public boolean hiddenByApp;

    public DecorActionBar(ActionBar bar) {
        this.bar = bar;
        toolbar = new ToolbarWrapper(bar);
        container = new ActionBarContainer(bar);
    }

    public void setTitle(int resId) { bar.setTitle(resId); }

    public void updateVisibility(boolean fromSystem) {
        if (hiddenByApp) bar.hide();
        else bar.show();
    }
}
