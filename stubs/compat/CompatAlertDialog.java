// Stand-in for AndroidX AlertDialog: the framework AlertDialog.
package compat;

import android.app.AlertDialog;
import android.content.Context;

public class CompatAlertDialog extends AlertDialog {
    public CompatAlertDialog(Context context) {
        super(context);
    }
}
