/*
 * Creates a table cell in code, styled from the normalText resource with a horizontal gap and a
 * bold typeface for the human's row.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import de.valtevel.schwimmendeluxe.R;

/** A result-table cell in the normal text style, bold for the human player. */
public class CellTextView extends TextView {
    public CellTextView(Context context, boolean isHuman) {
        super(context);
        // The appearance is applied before the bold typeface, so the style cannot override the
        // bold.
        setTextAppearance(R.style.normalText);
        // setPadding takes pixels, so this 5 px gap does not scale with screen density.
        setPadding(5, 0, 5, 0);
        if (isHuman) {
            setTypeface(null, Typeface.BOLD);
        }
    }
}
