/*
 * On dismissal of the consent form shown from ConsentCallbacks.onFormLoaded, calls
 * Main.loadConsentForm for the same activity so the load-and-show cycle can run again. Neither the
 * passed error nor the stored consent status read here changes that call.
 */
package app.screens;

import consent.ConsentInfo;

import consentapi.FormDismissListener;

import de.valtevel.schwimmendeluxe.Main;

import formerrors.ConsentFormError;

public final class ConsentFormListener implements FormDismissListener {

    public final ConsentCallbacks outer;

    public ConsentFormListener(ConsentCallbacks outer) {
        this.outer = outer;
    }

    /** Called when the consent form has been dismissed. */
    @Override
    public final void onFormDismissed(ConsentFormError formError) {
        ConsentCallbacks outer = this.outer;
        ConsentInfo manager = outer.mainActivity.consentManager;
        int currentConsentStatus = manager.isUpdateCalled() ? manager.store.preferences.getInt("consent_status", 0) : 0;
        Main.loadConsentForm(outer.mainActivity);
    }
}
