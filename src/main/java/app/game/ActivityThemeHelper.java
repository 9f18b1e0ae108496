/*
 * Sets an activity's theme from attributes of its current theme and formats Rank values as
 * localized names. applyTheme resolves several attributes into one shared TypedValue, then
 * setThemeFromAttribute resolves R.attr.theme into that same value and switches the activity theme
 * when a resource is found.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import app.cards.EnumFormatter;
import app.cards.Rank;
import appcompat.BaseActivity;

public class ActivityThemeHelper implements EnumFormatter {
	
	public final Activity activity;
	
	public ActivityThemeHelper(Activity activity) {
		this.activity = activity;
	}
	
	public void applyTheme() {
		
		final TypedValue resolved = new TypedValue();
		final Resources.Theme theme = activity.getTheme();
		
		theme.resolveAttribute(R.attr.alertDialogTheme, resolved, true);
		if (theme.resolveAttribute(R.attr.windowBackground, resolved, true)) {
			theme.getDrawable(resolved.resourceId);
		}
		theme.resolveAttribute(R.attr.colorPrimaryDark, resolved, true);
		setThemeFromAttribute(theme, resolved);
	}
	
	public void setThemeFromAttribute(final Resources.Theme theme, final TypedValue resolved) {
		
		// The theme changes only when R.attr.theme resolves to a nonzero resource id; otherwise
		// the current theme stays.
		if (theme.resolveAttribute(R.attr.theme, resolved, true)) {
			
			final int resID = resolved.resourceId;
			
			if (resID != 0) {
				activity.setTheme(resID);
			}
		}
		
	}
	
	@Override
	public String label(Enum value) {
		
		Context context = activity;
		// Ordinal 0 yields the ace string and ordinal 7 the eight string; higher ordinals throw
		// AssertionError.
		return context.getString(switch (((Rank) value).ordinal()) {
			case 0 -> R.string.ace;
			case 1 -> R.string.two;
			case 2 -> R.string.three;
			case 3 -> R.string.four;
			case 4 -> R.string.five;
			case 5 -> R.string.six;
			case 6 -> R.string.seven;
			case 7 -> R.string.eight;
			default -> throw new AssertionError("Can't happen!");
		});
	}
	
	public ActivityThemeHelper(BaseActivity activity) {
		this.activity = activity;
	}
}
