// Stand-in for the UMP retry of the consent-info update (same task as tasks.ConsentUpdateTask).
package requests;

public final class RequestTask extends tasks.ConsentUpdateTask {
    public RequestTask(Object manager, Object activity, Object params, Object success, Object failure, int kind, boolean z) {
        super(manager, activity, params, success, failure, kind, z);
    }
}
