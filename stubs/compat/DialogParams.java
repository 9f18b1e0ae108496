// Stand-in for AndroidX AlertController.AlertParams.
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title, message, positiveText, negativeText;
    public DialogInterface.OnClickListener positiveListener, negativeListener;
    public View view;

    public DialogParams(Context context) {
        this.context = context;
    }
}
