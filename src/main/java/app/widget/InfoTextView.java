/*
 * Works like the cell view but without padding: it applies the normalText appearance and, for the
 * human, a bold typeface on top of it.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import de.valtevel.schwimmendeluxe.R;

/** A result-table name or status text in the normal text style, bold for the human player. */
public class InfoTextView extends TextView {
    public InfoTextView(Context context, boolean isHuman) {
        super(context);
        setTextAppearance(R.style.normalText);
        if (isHuman) {
            setTypeface(null, Typeface.BOLD);
        }
    }
}
