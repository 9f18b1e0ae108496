// Stand-in for AndroidX AppCompatDelegate: the window feature request and the activity it serves.
package compat;

import android.app.Activity;

public class CompatDelegate {
    final Activity activity;

    public CompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public boolean requestWindowFeature(int featureId) {
        return activity.requestWindowFeature(featureId);
    }
}
