// Stand-in for the UMP post-show step of the privacy-options form: a fresh form is made ready.
package runnables;

import consent.ConsentFormManager;
import consent.PrivacyForm;

public final class TaggedRunnable implements Runnable {
    private final ConsentFormManager manager;

    public TaggedRunnable(ConsentFormManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadedForm.set(new PrivacyForm());
    }
}
