// Stand-in for the UMP consent-info update failure listener.
package consent;

import formerrors.ConsentFormError;

public interface ConsentFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
