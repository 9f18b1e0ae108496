/*
 * Connects an activity's framework ActionBar to a drawer toggle and formats Suit values as
 * localized names. Indicator and content-description calls reach the action bar only when the
 * activity has one; getUpIndicator reads the theme's homeAsUpIndicator through getThemedContext,
 * which falls back to the activity itself.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.cards.EnumFormatter;
import app.cards.Suit;
import compat.DrawerToggleDelegate;
import drawable.ArrowDrawable;

public final class ActionBarUpDelegate implements EnumFormatter, DrawerToggleDelegate {
	
	public final Activity activity;
	
	public ActionBarUpDelegate(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void setUpIndicator(ArrowDrawable indicator, int resourceId) {
		
		ActionBar actionBar = activity.getActionBar();
		
		if (actionBar != null) {
			actionBar.setHomeAsUpIndicator(indicator);
			actionBar.setHomeActionContentDescription(resourceId);
		}
	}
	
	@Override
	public String label(Enum value) {
		
		Context context = activity;
		// The Suit constant order decides the text: ordinal 0 gives diamonds, 3 gives clubs, and
		// any ordinal beyond 3 throws AssertionError.
		return context.getString(switch (((Suit) value).ordinal()) {
			case 0 -> R.string.diamonds;
			case 1 -> R.string.hearts;
			case 2 -> R.string.spades;
			case 3 -> R.string.clubs;
			default -> throw new AssertionError("Can't happen!");
		});
	}
	
	@Override
	public boolean isHomeAsUpEnabled() {
		ActionBar ab = activity.getActionBar();
		// Checks the DISPLAY_HOME_AS_UP bit; having no action bar counts as disabled.
		return ab != null && (ab.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
	}
	
	@Override
	public Drawable getUpIndicator() {
		// Reads homeAsUpIndicator as styled by actionBarStyle; the TypedArray is recycled once the
		// drawable has been taken out.
		final TypedArray a = getThemedContext().obtainStyledAttributes(null,
			new int[] {android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
		Drawable result = a.getDrawable(0);
		a.recycle();
		
		return result;
	}
	
	@Override
	public void setUpContentDescription(int contentDescriptionRes) {
		
		ActionBar actionBar = activity.getActionBar();
		
		if (actionBar != null) {
			actionBar.setHomeActionContentDescription(contentDescriptionRes);
		}
	}
	
	@Override
	public Context getThemedContext() {
		final ActionBar bar = activity.getActionBar();
		if (bar != null) {
			return bar.getThemedContext();
		} else {
			return activity;
		}
	}
}
