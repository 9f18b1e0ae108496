// Stand-in for the UMP form-error builder.
package ump;

import formerrors.ConsentFormError;

public final class ConsentError extends ConsentFormError {
    public ConsentError(String message, int code) {
        super(message, code);
    }

    public ConsentFormError build() {
        return this;
    }
}
