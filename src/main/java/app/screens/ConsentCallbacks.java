package app.screens;

import consent.ConsentInfo;
import consent.PrivacyForm;

import consentapi.FormLoadListener;
import consentapi.InfoUpdateListener;

import de.valtevel.schwimmendeluxe.Main;

/**
 * Listener callback implementations for the consent SDK.
 */
public final class ConsentCallbacks implements FormLoadListener, InfoUpdateListener {

    public final Main mainActivity;

    public ConsentCallbacks(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Handle successful consent form loading.
     *
     * <p>Shows the consent form if consent is required.
     */
    @Override
    public void onFormLoaded(PrivacyForm consentForm) {
        Main mainActivity = this.mainActivity;
        ConsentInfo consentManager = mainActivity.consentManager;
        // Status is read from the stored "consent_status" only after an info update has been made.
        // Before that it counts as 0.
        int currentConsentStatus =
                consentManager.isUpdateCalled()
                        ? consentManager.store.preferences.getInt("consent_status", 0)
                        : 0;

        // The form is shown only for status 2. Its dismissal is handled by ConsentFormListener.
        if (currentConsentStatus == 2) { // REQUIRED
            consentForm.show(mainActivity, new ConsentFormListener(this));
        }
    }

    /**
     * Handle the consent information update.
     *
     * <p>Calls {@link Main#loadConsentForm} when a consent form is available.
     */
    @Override
    public void onInfoUpdated() {
        Main mainActivity = this.mainActivity;
        // loadConsentForm is only called when the form loader already holds a form.
        if (mainActivity.consentManager.formLoader.loadedForm.get() != null) {
            Main.loadConsentForm(mainActivity);
        }
    }
}
