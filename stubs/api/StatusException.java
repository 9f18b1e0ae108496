// Stand-in for the Play services ApiException.
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.message);
        this.status = status;
    }
}
