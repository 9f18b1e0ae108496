// Stand-in for AndroidX AppCompatDelegate's drawer toggle delegate: hands on to the activity's ActionBar.
package compat;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import drawable.ArrowDrawable;

public class CompatToggleDelegate implements DrawerToggleDelegate {
    final CompatDelegate delegate;

    public CompatToggleDelegate(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setUpIndicator(ArrowDrawable indicator, int contentDescRes) {
        ActionBar bar = delegate.activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(indicator);
            bar.setHomeActionContentDescription(contentDescRes);
        }
    }

    @Override
    public boolean isHomeAsUpEnabled() {
        ActionBar bar = delegate.activity.getActionBar();
        return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public Drawable getUpIndicator() {
        TypedArray a = getThemedContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable d = a.getDrawable(0);
        a.recycle();
        return d;
    }

    @Override
    public void setUpContentDescription(int contentDescRes) {
        ActionBar bar = delegate.activity.getActionBar();
        if (bar != null) bar.setHomeActionContentDescription(contentDescRes);
    }

    @Override
    public Context getThemedContext() {
        ActionBar bar = delegate.activity.getActionBar();
        return bar != null ? bar.getThemedContext() : delegate.activity;
    }
}
