/*
 * Runnable that TextButtonPresenter runs as the end action of its status-text fade-in; kind picks
 * what happens when the fade finishes. Kind 0 replaces the status text with the all-passed message
 * and fades the own card set view out, chaining a TxtAlphaAnimationCallback. Any other kind asks
 * the GameEngine to play the stored action for the stored player and hands the resulting GameState
 * to the TaggedAdapter. Both paths read the presenter's textView and skip all work when it is
 * null.
 */
package app.cardview;

import android.widget.TextView;

import app.board.Player;
import app.bridge.TaggedAdapter;
import app.game.ui.GameBoardFragment;
import app.cards.model.CardAction;
import app.cards.model.GameState;
import tasks.TxtAlphaAnimationCallback;

import de.valtevel.schwimmendeluxe.R;

import app.game.GameEngine;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final TextButtonPresenter presenter;
    public final GameEngine animationCallbackSource;
    public final CardAction animationType;
    public final Player cardSetInfo;
    public final TaggedAdapter viewFactory;

    public DelayedActionRunnable( TextButtonPresenter presenter, GameEngine animationCallbackSource, CardAction animationType, Player cardSetInfo, TaggedAdapter viewFactory, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.animationCallbackSource = animationCallbackSource;
        this.animationType = animationType;
        this.cardSetInfo = cardSetInfo;
        this.viewFactory = viewFactory;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextView textView = this.presenter.textView;
                // textView is null once TextButtonPresenter.onDestroy has run, so a fade that ends
                // after teardown does nothing.
                if (textView != null) {
                    // 4 is View.INVISIBLE: the text disappears but keeps its layout space.
                    textView.setVisibility(4);

                    GameBoardFragment gameFragment = this.presenter.fragment;
                    TextView finishedTV = (TextView)gameFragment.rootView.findViewById(R.id.infoText);
                    finishedTV.setText(R.string.all_passed);

                    gameFragment = this.presenter.fragment;

                    gameFragment.fadeIn(finishedTV, new TraceRunnable(1));

                    this.presenter.button = this.presenter.fragment.ownCardSetView;
                    // Fades the card set view to transparent over presenter.index milliseconds;
                    // storing it in presenter.button first lets onDestroy clear it.
                    this.presenter.button.animate().alpha(0).setDuration(this.presenter.index).withEndAction(new TxtAlphaAnimationCallback(this, 6)).start();
                }
                return;
            default:
                TextView textView2 = this.presenter.textView;
                    if (textView2 != null) {
                    textView2.setVisibility(4);
                    CardAction anim = this.animationType;
                    Player cardSetInfo = this.cardSetInfo;

                    GameState state = this.animationCallbackSource.playMove(anim, cardSetInfo);
                    this.viewFactory.executeInstruction(state, null, false);
                }
                return;
        }
    }
}
