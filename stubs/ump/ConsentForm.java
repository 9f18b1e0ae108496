// Stand-in for the UMP consent form as the loader hands it out.
package ump;

import consentapi.FormLoadListener;

public class ConsentForm extends consent.PrivacyForm {
    public void load(FormLoadListener listener, Object failureListener) {
        listener.onFormLoaded(this);
    }
}
