/*
 * Watches the decor view for a SplashScreenView child. Once one is added, it computes system
 * window insets for the splash root view from an empty insets set, then removes itself as the
 * decor view's hierarchy listener, so it acts at most once.
 */
package app.splash;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import api.InsetsHelper;

public final class SplashChildListener implements ViewGroup.OnHierarchyChangeListener {
	
	public final Activity activity;
	public final SplashScreenHelper owner;
	
	public SplashChildListener(SplashScreenHelper owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public final void onChildViewAdded(final View parent, final View child) {
		
		if (child instanceof SplashScreenView) {
			
			SplashScreenView splash_screen_view = (SplashScreenView) child;
			
			WindowInsets cleared_insets = InsetsHelper.newInsetsBuilder().build();
			
			// The rect spans the whole int range and receives the local insets that
			// computeSystemWindowInsets writes into it.
			Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE,
				Integer.MAX_VALUE);
			WindowInsets result_insets = splash_screen_view.getRootView()
				.computeSystemWindowInsets(cleared_insets, rect);
			
			// the outcome of this check is not used
			if (cleared_insets == result_insets) {
				rect.isEmpty();
			}
			
			((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
		}
	}
	
	@Override
	public final void onChildViewRemoved(View parent, View child) {}
}
