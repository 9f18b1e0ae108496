// Stand-in for AndroidX ToolbarWidgetWrapper: the action bar's display options.
package widget;

import android.app.ActionBar;

public class ToolbarWrapper {
    final ActionBar bar;
    public int displayOptions;

    public ToolbarWrapper(ActionBar bar) {
        this.bar = bar;
        displayOptions = bar.getDisplayOptions();
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
        bar.setDisplayOptions(options);
    }
}
