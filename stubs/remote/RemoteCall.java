// Stand-in for the Play services remote call interface.
package remote;

import android.os.RemoteException;

import api.ApiClient;
import tasks.ResultSink;

public interface RemoteCall {
    void writeParcel(ApiClient client, ResultSink sink) throws RemoteException;
}
