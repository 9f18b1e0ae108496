// Stand-in for a Play services result callback.
package listeners;

import results.OperationResult;

public interface ResultListener {
    void onResult(OperationResult result);
}
