// Stand-in for the Mobile Ads request-configuration parcel.
package adsclient;

import adsconfig.RequestConfig;

public final class RequestConfigurationParcel {
    public final RequestConfig config;

    public RequestConfigurationParcel(RequestConfig config) {
        this.config = config;
    }
}
