// Stand-in for the UMP form error.
package formerrors;

public class ConsentFormError {
    public final String message;
    public final int code;

    public ConsentFormError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
