/*
 * Splash variant of the theme helper: applyTheme applies only the theme named by R.attr.theme,
 * skipping the other lookups, then registers a SplashChildListener on the decor view to handle the
 * splash view once it is added.
 */
package app.splash;

import app.game.ActivityThemeHelper;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

public final class SplashScreenHelper extends ActivityThemeHelper {
	
	public final SplashChildListener listener;
	
	public SplashScreenHelper(Activity activity) {
		super(activity);
		
		this.listener = new SplashChildListener(this, activity);
	}
	
	@Override
	public final void applyTheme() {
		
		Activity activity = this.activity;
		final TypedValue resolved = new TypedValue();
		TypedValue tmp = resolved;
		Resources.Theme theme = activity.getTheme();
		setThemeFromAttribute(theme, tmp);
		((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.listener);
	}
}
