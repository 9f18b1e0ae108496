/*
 * Holds the loaded interstitial and the current screen event; setScreen pushes a new value to
 * stateLiveData observers.
 */
package app.game;

import ads.FullScreenAd;

import androidx.lifecycle.LiveData;

import app.navigation.ScreenButton;

/** Activity-scoped view model: the loaded interstitial and the screen events. */
public final class GameViewModel {
    public final LiveData stateLiveData = new LiveData();
    public Object adRequest;
    public FullScreenAd interstitial;

    public void setGame(FullScreenAd ad) {
        interstitial = ad;
    }

    public void setScreen(ScreenButton screen) {
        // LiveData.setValue must run on the main thread.
        stateLiveData.setValue(screen);
    }
}
