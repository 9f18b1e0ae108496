// Stand-in for AndroidX Toolbar: the framework Toolbar with the presenter of its expanded action view.
package androidx.appcompat.widget;

import android.content.Context;
import widget.ExpandedMenuPresenter;

public class Toolbar extends android.widget.Toolbar {
    public ExpandedMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
