// Stand-in for the UMP consent form: a plain dialog whose answer goes to the consent store.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import consentapi.FormDismissListener;
import privacy.ConsentStore;

public class PrivacyForm {
    public void show(Activity activity, FormDismissListener listener) {
        SharedPreferences prefs = new ConsentStore(activity).preferences;
        DialogInterface.OnClickListener answer = (dialog, which) -> prefs.edit().putInt("consent_status", 3)
                .putBoolean("consent_given", which == DialogInterface.BUTTON_POSITIVE).apply();
        new AlertDialog.Builder(activity).setMessage("May this app use your data to personalise ads?")
                .setPositiveButton("Allow", answer).setNegativeButton("Decline", answer)
                .setOnDismissListener(dialog -> listener.onFormDismissed(null)).show();
    }
}
