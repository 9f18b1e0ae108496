// Stand-in for the UMP consent-form load success listener.
package consentapi;

import consent.PrivacyForm;

public interface FormLoadListener {
    void onFormLoaded(PrivacyForm form);
}
