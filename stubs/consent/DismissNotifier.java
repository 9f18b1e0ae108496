// Stand-in for the UMP privacy-options error report: tells the dismiss listener why no form was shown.
package consent;

import consentapi.FormDismissListener;
import formerrors.ConsentFormError;

public final class DismissNotifier implements Runnable {
    private static final String[] MESSAGES = {"No consent information.", "No consent information update yet.",
            "Privacy options form is not required.", "No privacy options form loaded yet."};
    private final FormDismissListener listener;
    private final int code;

    public DismissNotifier(FormDismissListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onFormDismissed(new ConsentFormError(MESSAGES[code], code));
    }
}
