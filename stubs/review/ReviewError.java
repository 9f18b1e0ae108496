// Stand-in for the Play in-app review ReviewException.
package review;

import com.google.android.gms.common.api.Status;

public final class ReviewError extends Exception {
    public final Status status;

    public ReviewError(Status status) {
        super(status.message);
        this.status = status;
    }
}
