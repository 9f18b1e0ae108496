/*
 * Receives the result of a full-screen ad load and stores it in the main activity's GameViewModel.
 * With kind 0 the owner is Main itself; with any other kind it is a TaggedAdapter whose target is
 * Main. A loaded ad is given a GameViewCallback on that same view model before setGame stores it,
 * and a failed load calls setGame with null.
 */
package app.screens;

import ads.FullScreenAd;
import ads.LoadCallback;

import adserrors.LoadError;

import app.bridge.TaggedAdapter;
import app.game.GameViewCallback;
import app.game.GameViewModel;

import de.valtevel.schwimmendeluxe.Main;

public final class MainCallback extends LoadCallback {

    public final int kind;
    public final Object owner;

    public MainCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object localCallback) {
        int currentKind = kind;
        FullScreenAd game = (FullScreenAd) localCallback;
        switch (currentKind) {
            case 0: {
                Main host = (Main) owner;
                GameViewModel gameStateChangedCallback = host.viewModel;
                game.setContentCallback(new GameViewCallback(gameStateChangedCallback));
                host.viewModel.setGame(game);
                return;
            }
            default: {
                TaggedAdapter tempCallback = (TaggedAdapter) owner;
                GameViewModel gameStateChangedCallback = ((Main) tempCallback.target).viewModel;
                game.setContentCallback(new GameViewCallback(gameStateChangedCallback));
                ((Main) tempCallback.target).viewModel.setGame(game);
                return;
            }
        }
    }

    @Override
    public final void onError(LoadError error) {
        switch (kind) {
            case 0:
                ((Main) owner).viewModel.setGame(null);
                return;
            default:
                ((Main) ((TaggedAdapter) owner).target).viewModel.setGame(null);
                return;
        }
    }
}
