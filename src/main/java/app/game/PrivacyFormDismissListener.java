/*
 * Shows the form error's message as a short toast when the privacy-options form closes with an
 * error; a null error means the form closed normally, so nothing is shown.
 */
package app.game;

import android.app.Activity;
import android.widget.Toast;

import consentapi.FormDismissListener;
import formerrors.ConsentFormError;

/** After the privacy-options form: tells the player why it could not be shown, if it could not. */
public final class PrivacyFormDismissListener implements FormDismissListener {
    public final Activity activity;

    public PrivacyFormDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFormDismissed(ConsentFormError error) {
        if (error != null) {
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
