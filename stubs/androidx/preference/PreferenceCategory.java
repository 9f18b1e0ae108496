// Stand-in for AndroidX PreferenceCategory: a titled group shown as a header row.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class PreferenceCategory extends PreferenceGroup {
    /**
     * This stub builds a bold text row in code, where AndroidX inflates its category layout.
     */
    @Override
    View view(Context c) {
        float dp = c.getResources().getDisplayMetrics().density;
        TextView t = new TextView(c);
        t.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (4 * dp));
        TypedArray a = c.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        t.setTextColor(a.getColor(0, 0xff008577));
        a.recycle();
        t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setText(title);
        return t;
    }
}
