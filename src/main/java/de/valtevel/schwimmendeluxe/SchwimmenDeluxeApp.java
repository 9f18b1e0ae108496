/*
 * Starts the mobile ads SDK once at application start. initLock lets only the first call proceed.
 * Under settingLock the settings manager connects, registers an init listener and an adapter
 * creator, and pushes the request configuration when a tag is set. After the ad flags are read,
 * initialization runs on a background executor, on a single worker or on the calling thread.
 */
package de.valtevel.schwimmendeluxe;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.InitCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsFlag;
import app.game.ui.AfterSoundTask;

import adsclient.AdsClient;
import adsclient.AdsSettingsManager;
import adsclient.FlagRegistry;
import adsclient.InitTask;
import adsclient.RequestConfigurationParcel;

import adsconfig.RequestConfig;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

public class SchwimmenDeluxeApp extends Application {

    @Override
    public final void onCreate()
    {
        super.onCreate();

        AdsSettingsManager instance = AdsSettingsManager.getInstance();

        // Only the first caller starts the initialization
        synchronized (instance.initLock)
        {
            // A second call, or one made after initialization, returns here without touching the
            // SDK.
            if (instance.initializing || instance.initialized) return;

            instance.initializing = true;
        }

        synchronized (instance.settingLock)
        {
            try
            {
                instance.connect(this);

                ((AdsClient) instance.client).addInitListener(new InitCompleteListener(instance, 1));

                ((AdsClient) instance.client).setAdapterCreator(new AdapterCreator());

                RequestConfig requestConfig = (RequestConfig) instance.requestConfiguration;
                // A value of -1 means unset, so the configuration is sent only when at least one
                // tag has a value. A failure at this step is logged and setup goes on.
                if (requestConfig.tagForChildDirectedTreatment != -1 || requestConfig.tagForUnderAgeOfConsent != -1)
                {
                    try
                    {
                        ((AdsClient) instance.client).setRequestConfiguration(new RequestConfigurationParcel(requestConfig));
                    }
                    catch (RemoteException e)
                    {
                        AdsLog.error("Unable to set request configuration parcel.", e);
                    }
                }
            }
            catch (RemoteException e)
            {
                // A RemoteException from connecting or from the listener setup is only logged;
                // flag setup and initialization still run below.
                AdsLog.failure("MobileAdsSettingManager initialization failed", e);
            }
            // Flags are initialized before the conditions that choose the thread read them.
            AdsFlags.initialize(this);
            // Both async branches also need ASYNC_INIT_ENABLED. The bg-thread flag is checked
            // first, so it wins when both flags are on.
            if (((Boolean) AdsFlag.INIT_ON_BG_THREAD.get()).booleanValue()
                    && ((Boolean) FlagRegistry.instance.flags.read(AdsFlags.ASYNC_INIT_ENABLED)).booleanValue())
            {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.background.execute(new InitTask(instance, 0, this));
            }
            else if (((Boolean) AdsFlag.INIT_ON_SINGLE_BG_THREAD.get()).booleanValue()
                    && ((Boolean) FlagRegistry.instance.flags.read(AdsFlags.ASYNC_INIT_ENABLED)).booleanValue())
            {
                AdsExecutors.worker.execute(new AfterSoundTask(instance, 29, this));
            }
            else
            {
                AdsLog.debug("Initializing on calling thread");
                instance.initializeSdk(this);
            }
        }
    }
}
