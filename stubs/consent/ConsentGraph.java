// Stand-in for the UMP component as the screens name it (see ump.ConsentModule).
package consent;

import android.app.Activity;
import privacy.ConsentManager;
import ump.ConsentModule;

public class ConsentGraph extends ConsentManager {
    public Object formManager;
    public Object consentInfo;
    public Object executor;

    public static ConsentGraph of(Activity activity) {
        return ConsentModule.from(activity);
    }
}
