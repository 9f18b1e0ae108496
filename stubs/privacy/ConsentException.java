// Stand-in for the UMP consent-info update error.
package privacy;

public final class ConsentException extends RuntimeException {
    public final int code;

    public ConsentException(String message, int code) {
        super(message);
        this.code = code;
    }
}
