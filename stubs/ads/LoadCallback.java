// Stand-in for the Mobile Ads interstitial load callback.
package ads;

import adserrors.LoadError;

public abstract class LoadCallback {
    public abstract void onSuccess(Object ad);

    public abstract void onError(LoadError error);
}
