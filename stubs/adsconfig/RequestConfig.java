// Stand-in for the Mobile Ads request configuration (child/under-age tags, rating, test devices).
package adsconfig;

import java.util.List;

public final class RequestConfig {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    /**
     * The personalization argument is dropped here, while the real configuration keeps it.
     */
    public RequestConfig(int child, int underAge, String rating, List<String> testDevices, int personalization) {
        tagForChildDirectedTreatment = child;
        tagForUnderAgeOfConsent = underAge;
        maxAdContentRating = rating;
        testDeviceIds = testDevices;
    }
}
