// Stand-in for the Mobile Ads overlay close handler: close reason and the overlay's activity.
package closing;

import android.app.Activity;

public final class CloseController {
    public int state;
    public Activity activity;
}
