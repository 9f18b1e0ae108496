// Stand-in for the UMP prepared request.
package requests;

public final class RequestInfo {
    public final boolean answered;

    public RequestInfo(boolean answered) {
        this.answered = answered;
    }
}
