// Stand-in for the UMP failure report: hands the update error to the failure listener.
package dispatch;

import consent.ConsentFailureListener;
import formerrors.ConsentFormError;
import privacy.ConsentException;

public class FailureTask implements Runnable {
    private final ConsentFailureListener listener;
    private final ConsentException error;

    public FailureTask(ConsentFailureListener listener, int kind, ConsentException error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdateFailure(new ConsentFormError(error.getMessage(), error.code));
    }
}
