// Stand-in for the Play in-app review manager: requests complete on the device, with no store UI.
package review;

import android.content.Context;

import service.ServiceConnector;
import support.PlayLogger;

public final class ReviewClient {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector = new ServiceConnector();

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
    }
}
