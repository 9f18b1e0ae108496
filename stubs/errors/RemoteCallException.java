// Stand-in for the Mobile Ads unchecked wrapper of a RemoteException.
package errors;

import android.os.RemoteException;

public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
