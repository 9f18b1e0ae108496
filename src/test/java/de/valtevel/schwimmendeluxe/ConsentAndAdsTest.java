/*
 * Checks the consent form, the interstitial ad cycle and the first-run analytics choice by
 * building Main in Robolectric and reading the preference files the app writes. Tests seed the
 * "consent" and "Game Options" files first and then start Main through start, which waits for the
 * consent update. They press dialog buttons and idle the main looper so posted callbacks run
 * before the assertions. consentUpdated is public and static because the other screen tests reuse
 * it for the same wait.
 */
package de.valtevel.schwimmendeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ads.FullScreenAd;
import adsclient.AdsSettingsManager;
import adsconfig.RequestConfig;
import app.navigation.ScreenButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Consent, ads and analytics as the app's own callbacks reach them through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAndAdsTest {
    /**
     * Taken from the application context, so these are the same files Main reads; tests write them
     * before calling start.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences consent = context.getSharedPreferences("consent", 0);
    private final SharedPreferences options = context.getSharedPreferences("Game Options", 0);

    private Main start() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        consentUpdated(main);
        return main;
    }

    /** The consent update runs on the module's single background thread: waits for it and runs what it posted. */
    public static void consentUpdated(Main main) {
        // The empty task completes only after the tasks already queued on that thread, so join
        // blocks until the consent update is done; idling the main looper then runs the callbacks
        // it posted.
        CompletableFuture.runAsync(() -> { }, (Executor) main.consentManager.module.executor).join();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so tests can assert that no form is left on
        // screen.
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void consentFormShownWhileRequiredUntilAnswered() throws Exception {
        start();
        // With nothing stored beforehand, the update stores status 2 and a form is showing.
        assertEquals(2, consent.getInt("consent_status", 0));
        AlertDialog form = dialog();
        assertNotNull(form);
        // dismissed unanswered: the dismissal reloads the form, still required, so it shows again
        form.cancel();
        ShadowLooper.idleMainLooper();
        AlertDialog again = dialog();
        assertNotNull(again);
        assertNotSame(form, again);
        // The negative button answers the form: the status becomes 3, consent_given is stored as
        // false and no dialog remains.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, consent.getInt("consent_status", 0));
        assertFalse(consent.getBoolean("consent_given", true));
        assertNull(dialog());
    }

    @Test
    public void consentFormNotShownOnceAnswered() throws Exception {
        // Seeding the status stored after an answer keeps the form from showing; start leaves it
        // unchanged.
        consent.edit().putInt("consent_status", 3).commit();
        start();
        assertNull(dialog());
        assertEquals(3, consent.getInt("consent_status", 0));
    }

    @Test
    public void interstitialLoadedShownAndReloaded() throws Exception {
        Main main = start();
        FullScreenAd ad = main.viewModel.interstitial;
        assertNotNull(ad);
        assertTrue(AdsSettingsManager.getInstance().initialized);
        // Four test device ids are set in the request configuration, and the ad unit id is read
        // from the prompt_store string.
        assertEquals(4, ((RequestConfig) AdsSettingsManager.getInstance().requestConfiguration).testDeviceIds.size());
        assertEquals(main.getString(R.string.prompt_store), ad.adUnitId);
        // At 4, the SHOW screen shows the loaded ad.
        options.edit().putInt("fifeGamesOver", 4).commit();
        main.viewModel.setScreen(ScreenButton.SHOW);
        ShadowLooper.idleMainLooper();
        // dismissal dropped the ad and replayed SHOW: counted, and a new ad loaded (MainCallback kind 1)
        assertEquals(5, options.getInt("fifeGamesOver", 0));
        assertNotNull(main.viewModel.interstitial);
        assertNotSame(ad, main.viewModel.interstitial);
    }

    @Test
    public void firstRunAnalyticsDeclineSwitchesCollectionOff() throws Exception {
        // With first run already done and consent already answered, the only dialog left on screen
        // is the analytics question.
        options.edit().putBoolean("isFirstRun", false).commit();
        consent.edit().putInt("consent_status", 3).commit();
        Main main = start();
        AlertDialog d = dialog();
        assertNotNull(d);
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("analytics", true));
        // Declining switches off the analytics preference, Firebase Analytics measurement and
        // Crashlytics collection, and stores firstRunVersion3.2 as false.
        assertFalse(FirebaseAnalytics.getInstance(main).measurementClient.enabled);
        assertFalse(((FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class)).enabled);
        assertFalse(options.getBoolean("firstRunVersion3.2", true));
    }

    @Test
    public void aboutPrivacyOptionsFormShown() throws Exception {
        consent.edit().putInt("consent_status", 3).commit();
        Main main = start();
        // Drawer entry 5 opens the About screen, whose licenses button opens the privacy options
        // form.
        main.drawerList.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.licenses_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog form = dialog();
        assertNotNull(form);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(consent.getBoolean("consent_given", false));
        // Accepting stores consent_given as true and shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }
}
