// Stand-in for the UMP result builder: consent is required (2) until answered (3); the privacy-options form is required (3).
package builders;

import privacy.ConsentResult;
import requests.RequestInfo;

public final class ConsentResultBuilder {
    public int mode;
    public int version;
    public Object config;
    public RequestInfo request;

    public ConsentResult build() {
        return new ConsentResult(request.answered ? 3 : 2, 3);
    }
}
