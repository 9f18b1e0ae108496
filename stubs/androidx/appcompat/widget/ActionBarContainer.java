// Stand-in for AndroidX ActionBarContainer: its elevation is the framework action bar's elevation.
package androidx.appcompat.widget;

import android.app.ActionBar;
import android.view.View;

public class ActionBarContainer extends View {
    final ActionBar bar;

    public ActionBarContainer(ActionBar bar) {
        super(bar.getThemedContext());
        this.bar = bar;
    }

    @Override
    public void setElevation(float elevation) {
        // Changes the action bar's elevation and never this view's own, unlike AndroidX.
        bar.setElevation(elevation);
    }
}
