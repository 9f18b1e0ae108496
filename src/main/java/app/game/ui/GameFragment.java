package app.game.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.valtevel.schwimmendeluxe.R;
import de.valtevel.schwimmendeluxe.uielements.CardSetView;

import appcompat.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.board.Player;
import app.board.PlayerRoster;
import app.board.TurnOrderComparator;
import app.bridge.TaggedAdapter;
import app.game.CardSource;
import app.cards.model.GameState;
import app.cards.model.PlayerState;
import app.screens.FadeOutRunnable;
import app.text.PluralRules;
import app.text.PluralSuffix;
import layout.BoardSize;
import listeners.CommitListener;
import presenters.ChooseCardsFirstPresenter;
import androidx.lifecycle.ViewModelProvider;
import app.state.RoundConfig;
import tasks.TaskRunnable;

/**
 * Fragment dealing with the part of the game where each player is handed an initial set and decides
 * whether to exchange or not.
 *
 *
 */
public class GameFragment extends Fragment {
    // Utility objects
    public ChooseCardsFirstPresenter viewModel;

    public TextView messageView;

    public CardSetView cardSetView;

    public Handler handler;

    public PlayerRoster round;

    public Player player;

    public MediaPlayer sound;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /** The root view of the fragment layout, containing the change and keep buttons */
    public View rootView;

    public Button changeButton;

    public Button keepButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is kept because the buttons and the result view are looked up in it
        // later.
        rootView = inflater.inflate(R.layout.game_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        viewModel = null;
        mCalled = true;
    }

    @Override
    public final void onDestroyView() {
        messageView = null;
        cardSetView = null;
        handler = null;
        rootView = null;

        mCalled = true;
    }

    @Override
    public final void onPause() {
        // Release any sound that is still playing
        stopSound();

        mCalled = true;
    }

    @Override
    public final void onStop() {
        Handler handler = this.handler;
        if (handler != null)
        {
            // Passing null removes every pending callback, including the delayed task posted by
            // handleAction, so none of them runs after this point.
            handler.removeCallbacksAndMessages(null);
        }

        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle image) {
        // Instantiate the view model
        app.game.GameFragment host = (app.game.GameFragment) mParentFragment;
        viewModel = (ChooseCardsFirstPresenter) new ViewModelProvider(this,
                new requests.AnimationRequest(host.presenter, host.actionMap, host.game, 13))
        .get(ChooseCardsFirstPresenter.class);

        round = viewModel.round;

        // player is set only when a round exists. The code below reads player.name and
        // player.hand.
        if (round != null) {
            player = round.getHumanPlayer();
        }

        sound = viewModel.sound;

        // Display the first part of the message informing the user of their turn
        messageView = (TextView) view.findViewById(R.id.message);
        String name = player.name.trim();
        Resources resources = getActivity().getResources();
        // An empty trimmed name uses a space, which matches no letter below and so selects
        // DEFAULT.
        char lastChar;
        if (name.length() > 0) {
            lastChar = name.charAt(name.length() - 1);
        } else {
            lastChar = ' ';
        }
        // The message resource depends on the last letter of the player's name
        HashMap suffixMessages = PluralRules.messages;
        PluralSuffix suffix;
        // The final letters a, e, i, o, u, x and z give VOCAL_OR_XZ, s gives S, and anything else
        // gives DEFAULT. For example, "Max" gives VOCAL_OR_XZ, "Hans" gives S and "Tom" gives
        // DEFAULT. Only lowercase letters match, so a final capital gives DEFAULT.
        if (lastChar != 'a' && lastChar != 'e' && lastChar != 'i' && lastChar != 'o') {
            if (lastChar == 's') {
                suffix = PluralSuffix.S;
            } else if (lastChar != 'u' && lastChar != 'x' && lastChar != 'z') {
                suffix = PluralSuffix.DEFAULT;
            } else {
                suffix = PluralSuffix.VOCAL_OR_XZ;
            }
        } else {
            suffix = PluralSuffix.VOCAL_OR_XZ;
        }
        // The map holds a string resource id for each suffix, and the name fills its format
        // argument.
        messageView.setText(resources.getString(((Integer) suffixMessages.get(suffix)).intValue(), name));

        // Instantiate and display a view representing the component cards of the player's hand
        cardSetView = (CardSetView) view.findViewById(R.id.handview);
        cardSetView.setCardSet(player.hand);

        // Check if hints should be displayed

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Hints default to on. The negative button turns them off through HintDismissListener,
        // while OK only closes the dialog.
        if (prefs.getBoolean("HINTS", true))
        {
            BaseActivity context = getActivity();

            AlertDialog.Builder hintBox = new AlertDialog.Builder(context);
            // set dialog title & message, and provide Button to dismiss
            hintBox.setTitle(R.string.at_first_title)
                    .setMessage(R.string.at_first_hint)
                    .setPositiveButton("OK", null)
                    .setNegativeButton(R.string.at_first_nohints,
                            new HintDismissListener(this));
            hintBox.show();
        }

        changeButton = rootView.findViewById(R.id.changebutton);
        // 0 tells ChoiceClickListener to change the hand and 1 to keep it.
        changeButton.setOnClickListener(new ChoiceClickListener(this, 0));

        keepButton = rootView.findViewById(R.id.keepbutton);
        keepButton.setOnClickListener(new ChoiceClickListener(this, 1));

    }

    public final BoardSize getScreenSize()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        BaseActivity context = getActivity();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame is taken as the status bar height and subtracted. For
        // example, a 1920 px screen with a 63 px bar gives 1857 px.
        int statusBarHeight = rectangle.top;

        return new BoardSize(metrics.widthPixels, metrics.heightPixels - statusBarHeight);
    }

    /**
     * Handles a hand exchange or the statistics event.
     * @param action the state of the game resulting from the action.
     */
    public final void handleAction(GameState action)
    {
        // Every state except GAME_STATISTICS goes to the executor. Once viewModel is null, nothing
        // happens for them.
        if (action != GameState.GAME_STATISTICS)
        {
            if(viewModel != null) {
                TaggedAdapter executor = new TaggedAdapter(viewModel.cardSource, 17);
                executor.executeInstruction(action, new CommitListener(this, 10), false);
            }
        }
        else
        {
            // Read the ranking rules

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Both ranking rules are read with their defaults, false for LOSE_BY_RANK_AND_SUIT and
            // true for KNOCKING_PLAYER_LOSES, and are passed to the comparator.
            boolean loseByRankAndSuit = preferences.getBoolean("LOSE_BY_RANK_AND_SUIT", false);
            boolean knockingPlayerLoses = preferences.getBoolean("KNOCKING_PLAYER_LOSES", true);

            // Update the header and choose the appropriate string resource
            // according to whether the player won or not
            int messageResource;

            ArrayList roundPlayers = (ArrayList) round.players;
            RoundConfig roundConfig = PlayerState.INSTANCE.history;
            // A copy is sorted so round.players keeps its order. After the ascending sort, the
            // reverse puts first the player the comparator orders last. 9 is only the initial
            // capacity.
            ArrayList<Player> players = new ArrayList<>(9);
            for (Player p : (ArrayList<Player>) roundPlayers) {
                players.add(p);
            }
            Collections.sort(players, new TurnOrderComparator(roundConfig, loseByRankAndSuit, knockingPlayerLoses));
            Collections.reverse(players);

            // The round needs at least one player, since get(0) throws on an empty list.
            Player winner = players.get(0);
            if(winner.equals(round.getHumanPlayer()))
            {
                messageResource = R.string.youwon;
            }
            else
            {
                messageResource = R.string.youlost;
            }
            String message = getActivity().getString(messageResource);

            TextView resultView = (TextView) rootView.findViewById(R.id.marquee);

            // The message text is appended directly after the winner's display name.
            resultView.setText(winner.getDisplayName() + message);

            // Apply a fade-in to this element
            resultView.setAlpha(0.0f);
            resultView.setVisibility(View.VISIBLE);
            // The view fades in over 400 ms, then FadeOutRunnable runs on it.
            resultView.animate().alpha(1.0f)
                    .setDuration(400)
                    .withEndAction(new FadeOutRunnable(resultView, 1))
                    .start();

            if(viewModel !=null) {
                CardSource cs = viewModel.cardSource;

                // The handler is kept in the field so onStop() can remove this task. The task runs 2000
                // ms after posting, which is 1600 ms after the fade-in ends.
                handler = new Handler();
                handler.postDelayed(new AfterMessageTask(this, cs, 13, false), 2000);
            }
        }
    }

    public final void animateCardSet()
    {
        // Hide the buttons on the view
        changeButton.setVisibility(View.INVISIBLE);
        keepButton.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);

        // Reset the cardset
        cardSetView.setCardSet(player.hand);

        // The target offset is 28.5% of the usable height; e.g. 1800 px gives 513 px.
        int finalHeight = (int) (getScreenSize().height * 0.285);

        // Retrieve the new cardset height and scale it to the screen size
        int cardSetHeight = cardSetView.getHeight();
        BoardSize screenSize = getScreenSize();
        // The constructor updates the static scaled height
        new BoardSize(screenSize, Resources.getSystem().getDisplayMetrics().densityDpi);
        // This factor brings the current height to scaledHeight; e.g. 300 px to 450 px gives 1.5.
        // A height of 0 gives an infinite factor.
        float scaleFactor = (float) BoardSize.scaledHeight / cardSetHeight;

        // Launch the animation
        cardSetView.animate().translationY(finalHeight)
                .scaleX(scaleFactor)
                .scaleY(scaleFactor)
                .setDuration(1000)
                .withEndAction(new TaskRunnable(this, 23))
                .start();
    }

/*
 * Methods necessary for handling the sound played by this fragment.
 */

    /** Stops the sound currently playing and deallocates the MediaPlayer object */
    public final void stopSound()
    {
        MediaPlayer sound = this.sound;
        if (sound != null)
        {
            // stop runs only while playing, but reset and release always run. Clearing the field
            // makes a second call do nothing.
            if (sound.isPlaying())
            {
                this.sound.stop();
            }

            this.sound.reset();
            this.sound.release();
            this.sound = null;
        }
    }
}
