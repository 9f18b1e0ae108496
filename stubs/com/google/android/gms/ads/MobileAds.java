// Stand-in for the Mobile Ads entry point: keeps the request configuration on this machine.
package com.google.android.gms.ads;

import adsclient.AdsSettingsManager;
import adsconfig.RequestConfig;

public final class MobileAds {
    public static void setRequestConfiguration(RequestConfig config) {
        AdsSettingsManager.getInstance().requestConfiguration = config;
    }
}
