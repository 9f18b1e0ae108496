/*
 * Records the player's answer to an analytics consent dialog. Mode 0 stores "analytics" as false
 * and switches Firebase Analytics measurement and Crashlytics collection off. Any other mode
 * stores true, switches both on, and also stores a difficulty level. The three slots of the shared
 * ValueTriple supply the preferences holding "analytics", the preferences holding the first-run
 * flag and difficulty, and the Activity used to reach Firebase Analytics. Both paths set
 * "firstRunVersion3.2" to false as their last write.
 */
package app.game;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.MeasurementSdkClient;
import com.google.android.gms.internal.measurement.SetMeasurementEnabledTask;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class AnalyticsConsentListener implements DialogInterface.OnClickListener {
    /**
     * Each slot is cast on click: first and second to SharedPreferences, third to Activity; any
     * other type in a slot fails with ClassCastException.
     */
    public final ValueTriple request;
    /**
     * Only 0 selects the declining path; every other value, negative ones included, selects the
     * accepting path.
     */
    public final int mode;

    public AnalyticsConsentListener(ValueTriple request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                ((SharedPreferences) request.first).edit().putBoolean("analytics", false).apply();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Activity) request.third);
                MeasurementSdkClient measurement = analytics.measurementClient;

                measurement.execute(new SetMeasurementEnabledTask(measurement, Boolean.FALSE, 0));

                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);

                // If the Crashlytics component is missing, the exception is thrown after
                // "analytics" was saved and measurement was changed, so "firstRunVersion3.2" is
                // left as it was.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }

                crashlytics.setCrashlyticsCollectionEnabled(false);

                ((SharedPreferences) request.second).edit().putBoolean("firstRunVersion3.2", false).apply();

                return;
            }

            default: {
                ((SharedPreferences) request.first).edit().putBoolean("analytics", true).apply();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Activity) request.third);
                MeasurementSdkClient measurement = analytics.measurementClient;

                measurement.execute(new SetMeasurementEnabledTask(measurement, Boolean.TRUE, 0));

                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);

                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }

                crashlytics.setCrashlyticsCollectionEnabled(true);

                // One editor is used so the difficulty and the first-run flag reach the second
                // preferences file in a single apply.
                SharedPreferences.Editor editor = ((SharedPreferences) request.second).edit();

                // Only the accepting path also stores difficultyLevel, 2 unless one was chosen.
                editor.putInt("difficultyLevel", ((SharedPreferences) request.second).getInt("difficultyLevel", 2));
                editor.putBoolean("firstRunVersion3.2", false);

                editor.apply();
                return;
            }
        }
    }
}
