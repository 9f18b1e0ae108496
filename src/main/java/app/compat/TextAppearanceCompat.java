/*
 * setTextAppearance with only a style id exists from API 23 on, so older devices cannot run this.
 */
package app.compat;

import android.widget.TextView;

import de.valtevel.schwimmendeluxe.R;

/** The red card text style (API 23 form). */
public final class TextAppearanceCompat {
    public static void apply(TextView view) {
        view.setTextAppearance(R.style.normalText_red);
    }
}
