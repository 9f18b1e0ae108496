// Stand-in for the UMP consent-form dismissal listener (error is null after a normal dismissal).
package consentapi;

import formerrors.ConsentFormError;

public interface FormDismissListener {
    void onFormDismissed(ConsentFormError error);
}
