/*
 * Clearing the view model's interstitial first means the closed ad is not kept; the current screen
 * value is then set again so observers receive it once more.
 */
package app.game;

import ads.FullScreenAd;

import app.navigation.ScreenButton;

/** When the interstitial is closed, drops it and sends the screen event it interrupted again. */
public final class GameViewCallback extends FullScreenAd.ContentCallback {
    public final GameViewModel viewModel;

    public GameViewCallback(GameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        viewModel.setGame(null);
        viewModel.setScreen((ScreenButton) viewModel.stateLiveData.getValue());
    }
}
