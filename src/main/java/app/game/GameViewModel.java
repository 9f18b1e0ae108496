package app.game;

import ads.AdRequest;
import ads.FullScreenAd;

import androidx.lifecycle.LiveData;

import app.navigation.ScreenButton;

/** Activity-scoped view model: the loaded interstitial and the screen events. */
public final class GameViewModel {
    public final LiveData stateLiveData = new LiveData();
    public final AdRequest adRequest = new AdRequest();
    public FullScreenAd interstitial;

    public void setGame(FullScreenAd ad) {
        interstitial = ad;
    }

    public void setScreen(ScreenButton screen) {
        stateLiveData.setValue(screen);
    }
}
