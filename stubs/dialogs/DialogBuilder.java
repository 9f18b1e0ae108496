// Stand-in for AndroidX AlertDialog.Builder: builds a framework AlertDialog from its params.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import compat.CompatAlertDialog;
import compat.DialogParams;

public class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        params = new DialogParams(context);
    }

    /**
     * Carries over only the title, message, view and two buttons; AndroidX also applies a neutral
     * button, items and cancel settings.
     */
    public CompatAlertDialog create() {
        DialogParams p = (DialogParams) params;
        CompatAlertDialog d = new CompatAlertDialog(p.context);
        if (p.title != null) d.setTitle(p.title);
        if (p.message != null) d.setMessage(p.message);
        if (p.view != null) d.setView(p.view);
        if (p.positiveText != null) d.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) d.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        return d;
    }
}
