/*
 * Shows one turn on the board. onViewCreated gets a ComputerActionPresenter view model from a
 * factory fed with the parent GameFragment's setup. It binds both hands to card-set views, enables
 * the buttons from the game state and preferences, and draws the seat status images. On a human
 * turn it may show a tip dialog, then wires card drag or click input and the four action buttons,
 * whose listeners end in applyMove. On a computer turn the buttons are disabled and a
 * CardViewBinder from the view model, bound to a new CardViewArgs, plays the turn. The lifecycle
 * callbacks release the view fields, the sound player and the handler's pending work.
 */
package app.game.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.GameEngine;
import app.cardview.CardFace;

import de.valtevel.schwimmendeluxe.R;
import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView;

import app.bridge.TaggedAdapter;
import app.game.GameFragment;
import app.cardview.CardViewArgs;
import app.cardview.CardViewBinder;
import app.board.Player;
import app.board.PlayerRoster;
import app.cards.Hand;
import app.cards.model.CardAction;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.cards.model.CardSetAnimator;
import app.game.CardSource;
import mapping.CardSetMapBuilder;
import table.Position;
import table.CardSetRenderer;
import anim.FadeEndAction;
import androidx.lifecycle.ViewModelProvider;
import app.game.dialog.TipDialog;
import presenters.ComputerActionPresenter;
import viewmodel.GameViewModelFactory;
import score.ScoreBoard;
import layout.BoardSize;
import state.GameState;

import appcompat.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts one turn's board. It sets up hands, buttons and input for the human, or hands play to the
 * computer's presenter.
 */
public class GameBoardFragment extends Fragment {
    /**
     * Set to true on a computer turn and false on a human turn in onViewCreated.
     */
    public boolean computerTurn;
    public int selectedIndex = -1;
    public int selectedOtherIndex = -1;
    public GameState gameState;
    /**
     * Holds the computer turn's binder in its presenter field; only a computer turn creates it,
     * and the binder is destroyed in onDestroyView or before a replacement is made.
     */
    public CardViewArgs presenter;
    public Button knockButton;
    public Button stopButton;
    public Button passButton;
    public Button swapButton;
    public CardSetButtonManyPlayerView ownCardSetView;
    public CardSetButtonManyPlayerView opponentCardSetView;
    public ComputerActionPresenter viewModel;
    public Handler handler;
    public View rootView;
    /**
     * Starts as the game state's sound and is replaced by each playSound; stopSound releases it
     * and sets it to null.
     */
    public MediaPlayer player;
    public Activity activity;
    public SharedPreferences defaultPreferences;
    public SharedPreferences settingsPreferences;
    public SharedPreferences tippsPreferences;
    /**
     * Read from KNOCKING_IN_FIRST_ROUND, default false; when on, it can leave the stop button
     * enabled even though the state cannot stop.
     */
    public boolean knockingInFirstRound;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        // The layout is inflated without attaching it to group. rootView is kept for later
        // findViewById calls and is null again after onDestroyView().
        rootView = inflater.inflate(R.layout.game_board, group, false);
        return rootView;
    }

    /**
     * mCalled is the flag the fragment framework checks after a lifecycle callback to confirm
     * super was called; setting it here satisfies that check without running the superclass code.
     */
    @Override
    public final void onDestroy() {
        mCalled = true;
    }

    @Override
    public final void onDestroyView() {
        // View references and the presenter are released here, so methods that use rootView must
        // not run after this.
        ownCardSetView = null;
        opponentCardSetView = null;
        knockButton = null;
        passButton = null;
        stopButton = null;
        swapButton = null;
        if (presenter != null) {
            presenter.presenter.onDestroy();
        }
        // onStop checks handler for null because this clears it.
        handler = null;
        rootView = null;
        mCalled = true;
    }

    @Override
    public final void onDetach() {
        // With activity null, playSound skips sound after detach.
        activity = null;
        mCalled = true;
    }

    @Override
    public final void onPause() {
        // Releasing the player here keeps a sound from playing on while the fragment is paused.
        stopSound();
        mCalled = true;
    }

    @Override
    public final void onStop() {
        if(handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        GameFragment bridge;
        // The parent fragment must be a GameFragment. When restoring, only its popBackStack() runs, and
        // none of the fields below are set.
        if ((bridge = (GameFragment) mParentFragment).restoringState) {
            bridge.getChildFragmentManager().popBackStack();

        } else {
            // Arguments must be set, since b is used without a null check.
            Bundle b = mArguments;
            // A missing "HumanTurn" key reads as false, which starts a computer turn.
            boolean humanTurn = b.getBoolean("HumanTurn");
            // The view model is obtained through a provider fed with the parent fragment's game setup
            viewModel = (ComputerActionPresenter) new ViewModelProvider(this, new GameViewModelFactory(bridge.presenter, bridge.actionMap, bridge.moveDelayMs,
                    bridge.cardRules, bridge.playerRules, bridge.game, bridge.rules,
                    bridge.highlightIds, bridge.highlightBorderIds, bridge.cardSlotIds, bridge.cardFaceIds, bridge.cardBackIds,
                    bridge.cardStackIds, bridge.cardBadgeIds, bridge.strategyByAction, bridge.newCardsOn789,
                    bridge.editComputerNames, bridge.knockingInFirstRound, bridge.difficultyLevel, bridge.menuItems,
                    bridge.firstRoundRule, bridge.newCardsRule)).get(ComputerActionPresenter.class);

            gameState = viewModel.createGameState();
            // The state's sound object becomes the current player, so stopSound in onPause
            // releases it even before any playSound.
            player = (MediaPlayer) gameState.sound;
            // Settings and default preferences are the same default shared preferences;
            // tippsPreferences is the private Tipps file that holds the tip counter.
            settingsPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            tippsPreferences = getActivity().getSharedPreferences("Tipps", Context.MODE_PRIVATE);
            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            knockingInFirstRound = defaultPreferences.getBoolean("KNOCKING_IN_FIRST_ROUND", false);
            ownCardSetView = (CardSetButtonManyPlayerView) view.findViewById(R.id.own_card_view);
            ownCardSetView.setCardSet((Hand) gameState.ownHand);
            opponentCardSetView = (CardSetButtonManyPlayerView) view.findViewById(R.id.opponent_card_view);
            // The opponent hand goes to the second card-set view, whose buttons become row 1 in
            // setupListeners.
            opponentCardSetView.setCardSet((Hand) gameState.opponentHand);
            knockButton = (Button) view.findViewById(R.id.knock);
            passButton = (Button) view.findViewById(R.id.pass);
            stopButton = (Button) view.findViewById(R.id.stop_bid);
            swapButton = (Button) view.findViewById(R.id.swap_cards);
            // Knock and pass always start enabled; the computer branch below disables them again.
            knockButton.setEnabled(true);
            passButton.setEnabled(true);
            // This parses as (!canStop && !knockingInFirstRound) || finished. For example, canStop
            // false with first-round knocking on and the game not finished leaves stop enabled.
            if ((!gameState.canStop) && (!knockingInFirstRound) || gameState.finished) {
                stopButton.setEnabled(false);
            } else {
                stopButton.setEnabled(true);
            }
            boolean newCardsOn789 = settingsPreferences.getBoolean("NEW_CARDS_ON_789", true);
            // Swapping needs both a 7-8-9 in the own hand and NEW_CARDS_ON_789, which defaults to
            // on.
            if ((((Hand) gameState.ownHand).hasSevenEightNine()) && newCardsOn789) {
                swapButton.setEnabled(true);
            } else {
                swapButton.setEnabled(false);
            }
            // rootView, set by onCreateView before this callback, is the view updateCardImages
            // searches.
            updateCardImages();
            if (humanTurn) {
                computerTurn = false;
                tippsPreferences = getActivity().getSharedPreferences("Tipps", Context.MODE_PRIVATE);
                // Hints show unless HINTS is off. Listeners are attached only on the human turn,
                // so no card input arrives while the computer plays.
                if (defaultPreferences.getBoolean("HINTS", true)) {
                    BaseActivity activity = getActivity();
                    // The negative button writes HINTS as false into settingsPreferences, the same
                    // file read above, so later human turns skip the dialog.
                    TipDialog dialog = new TipDialog(new AlertDialog.Builder(activity),
                            settingsPreferences, tippsPreferences, "TippNumber", viewModel.tips);
                    dialog.create().show();
                }
                // show does not block, so input is wired at once while the dialog is still on
                // screen.
                setupListeners();

            } else {
                // Buttons are disabled before the computer's presenter starts.
                disableButtons();
                computerTurn = true;
                // The score state's first slot is the score board and its second is the action
                // whose binder plays this turn.
                CardFace scoreState = viewModel.createScoreState();
                // The pixel size without the status bar is combined with the system display
                // density.
                BoardSize size = computeBoardSize();
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                size = new BoardSize(size, dm.densityDpi);
                gameState = viewModel.createGameState();
                // The previous binder is destroyed before a new CardViewArgs replaces it.
                if (presenter != null) {
                    presenter.presenter.onDestroy();
                }
                PlayerRoster roster = (PlayerRoster) gameState.roster;
                ComputerActionPresenter sp = viewModel;
                GameSingleton cardRules = sp.gameSingleton;
                CardSource cardSource = sp.cardSource;
                TaggedAdapter command = new TaggedAdapter(cardSource, 17);
                ScoreBoard board = (ScoreBoard) scoreState.first;
                Map handHashMap = sp.cardSetMap;
                Map rendererHashMap = sp.rendererMap;
                Map buttonHashMap = sp.buttonMap;
                GameEngine actionMap = sp.engine;
                Map<CardAction, CardViewBinder> presenterHashMap = sp.cardViewBinders;
                CardAction action = (CardAction) scoreState.second;
                CardSetAnimator animator = sp.cardSetAnimator;
                // The binder receives everything it needs through this one CardViewArgs, including
                // this fragment.
                presenter = new CardViewArgs(roster, board, cardRules, this, handHashMap, rendererHashMap, buttonHashMap, size, actionMap, presenterHashMap, command, action, animator);
                // presenterHashMap must hold a binder for the score state's action, otherwise bind
                // is called on null.
                this.presenter.presenter  = presenterHashMap.get(action);
                this.presenter.presenter.bind(this.presenter);

            }
        }
    }

    /**
     * Runs only after onViewCreated has set the views. It clears the shared message log. The first
     * three own cards get row tag 0 and the first three opposite cards get row tag 1, as drag
     * listeners or two-tap click listeners. The knock, pass, stop and swap buttons get
     * GameButtonClickListener kinds 2, 3, 0 and 1.
     */
    public final void setupListeners() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // SWAP_CARD_METHOD defaults to drag input; when it is off, cards use two-tap clicks.
        boolean simpleInput = sp.getBoolean("SWAP_CARD_METHOD", true);
        MessageLog log = MessageLog.INSTANCE;
        // MessageLog.INSTANCE is shared, so clearing it empties the log for every reader,
        // including TipDialog's message-log entry.
        log.messages.clear();
        List<ImageButton> playerButtons = ownCardSetView.getImageButtons();
        List<ImageButton> centerButtons = opponentCardSetView.getImageButtons();
        // Only the first three buttons of each row get listeners, and a row with fewer than three
        // throws.
        for (int i = 0; i < 3; i++) {
            ImageButton imagebutton = playerButtons.get(i);
            if (simpleInput) {
                imagebutton.setOnTouchListener(new CardDragListener(this, 0));
                (playerButtons.get(i)).setOnDragListener(new CardDragListener2(this, 0));
            } else {
                // Each click listener gets its own row first and the opposite row second.
                imagebutton.setOnClickListener(new CardClickListener(this, playerButtons, centerButtons, 0));
            }
        }
        for (int i = 0; i < 3; i++) {
            ImageButton imagebutton = centerButtons.get(i);
            if (simpleInput) {
                imagebutton.setOnTouchListener(new CardDragListener(this, 1));
                (centerButtons.get(i)).setOnDragListener(new CardDragListener2(this, 1));
            } else {
                imagebutton.setOnClickListener(new CardClickListener(this, centerButtons, playerButtons, 1));
            }
        }
        knockButton.setOnClickListener(new GameButtonClickListener(this, 2));
        passButton.setOnClickListener(new GameButtonClickListener(this, 3));
        stopButton.setOnClickListener(new GameButtonClickListener(this, 0));
        swapButton.setOnClickListener(new GameButtonClickListener(this, 1));
    }

    /**
     * Needs the button fields, so it cannot run after onDestroyView has cleared them.
     */
    public final void disableButtons() {
        knockButton.setEnabled(false);
        stopButton.setEnabled(false);
        passButton.setEnabled(false);
        swapButton.setEnabled(false);
    }

    @SuppressWarnings("deprecation")
    public final BoardSize computeBoardSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // If the platform has no status_bar_height, getIdentifier returns 0 and the next lookup
        // throws.
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeightPx = getActivity().getResources().getDimensionPixelSize(resourceId);
        // The status bar height is already in pixels, so it is taken off the usable height as it is
        return new BoardSize(metrics.widthPixels, metrics.heightPixels - statusBarHeightPx);
    }

    /**
     * Maps the index to a status view through a CardSetMapBuilder over the roster and viewIds,
     * then labels that view for pass, knock or new cards. The returned view, or null, suits
     * fadeIn, which does nothing with null.
     */
    public final TextView showStatusText(CardAction action, PlayerRoster players, Map viewIds, int index) {
        CardSetMapBuilder helper = new CardSetMapBuilder(players, 8, viewIds);
        Map<Integer, Integer> viewIds2 = helper.buildViewIdMap();
        Integer id = viewIds2.get(index);
        // Returns null when the index has no status view. Only action ordinals 2 to 4 have a text;
        // any other ordinal throws AssertionError.
        if (id != null) {
            TextView tv = rootView.findViewById(id);
            int stringId;
            switch (action.ordinal()) {
                case 2:
                    stringId = R.string.status_pass;
                    break;
                case 3:
                    stringId = R.string.status_knock;
                    break;
                case 4:
                    stringId = R.string.status_new_cards;
                    break;
                default:
                    throw new AssertionError("Not an available toast message");
            }
            tv.setText(stringId);
            return tv;
        }
        return null;
    }

    /**
     * The after-message and after-sound tasks call this through their listener's owner; it runs
     * the given model state through a TaggedAdapter over the view model's card source with the
     * flag false.
     */
    public final void applyMove(app.cards.model.GameState state) {
        TaggedAdapter command = new TaggedAdapter(viewModel.cardSource, 17);
        command.executeInstruction(state, null, false);
    }

    /**
     * Draws each player's status. A seat player of kind 2 shows its card back, a label or number,
     * and a status image at the seat its number maps to. Every other player's status goes to the
     * deck image.
     */
    public final void updateCardImages() {
        ComputerActionPresenter sp = viewModel;
        Map<Position, Integer> viewIds = sp.positionViewIds;
        PlayerRoster playerRoster = (PlayerRoster) gameState.roster;
        HashMap<Integer, CardSetRenderer> playerMap = new TaggedAdapter(playerRoster,13).buildPositionMap();
        // Players are read by index from roster.players, which must be an ArrayList.
        for (int i = 0; i < ((ArrayList) playerRoster.players).size(); i++) {
            // Names must be at least ten characters long; the tenth character's numeric value
            // picks the seat, and a value with no entry in playerMap fails where the seat is first
            // used.
            Player player = (Player) ((ArrayList) playerRoster.players).get(i);
            // Only kind 2 players get a seat view. Every other player updates the deck image
            // instead.
            if (player.kind == 2) {
                // The player's number is the tenth character of its name
                CardSetRenderer playerMapping = playerMap.get(Character.getNumericValue(player.name.charAt(9)));
                // The id maps used here need an entry for every seat position, since a missing one
                // fails on unboxing.
                int imageViewId = viewIds.get(playerMapping.position);
                ImageView cardBack = rootView.findViewById(imageViewId);
                cardBack.setVisibility(View.VISIBLE);
                ComputerActionPresenter sp2 = viewModel;
                // With labels on, the seat shows the display name; otherwise it shows the player's
                // number.
                if (sp2.showLabels) {
                    Map<Position, Integer> labelViewIds = sp2.labelViewIds;
                    int labelId = labelViewIds.get(playerMapping.position);
                    String labelText = player.getDisplayName();
                    TextView labelView = rootView.findViewById(labelId);
                    labelView.setText(labelText);
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    Map<Position, Integer> textViewIds = viewModel.textViewIds;
                    int textViewId = textViewIds.get(playerMapping.position);
                    int playerNumber = Character.getNumericValue(player.name.charAt(9));
                    TextView textView = rootView.findViewById(textViewId);
                    textView.setText(playerNumber + "");
                    textView.setVisibility(View.VISIBLE);
                }
                ComputerActionPresenter sp3 = viewModel;
                Map<Position, Integer> imageViewIds = sp3.imageViewIds;
                int imageId = imageViewIds.get(playerMapping.position);
                int playerNumber = Character.getNumericValue(player.name.charAt(9));
                setCardImage(imageId, player.status, false);

            } else {
                // The id is ignored here because the deck view is used instead.
                setCardImage(0, player.status, true);
            }
        }
    }

    public final void playSound(CardAction action) {
        // Sound plays only while an activity is held and SOUND_EFFECTS is on, which is the
        // default. KNOCK has its own sound, SHIFT is silent, and all other actions share one
        // sound.
        if ((activity != null ? (settingsPreferences = PreferenceManager.getDefaultSharedPreferences(activity)).getBoolean("SOUND_EFFECTS", true) : false)) {
            // The previous player is released first, so only one effect plays at a time.
            stopSound();
            // Any failure here, including create returning null, is swallowed so that sound never
            // stops the move.
            try {
            if (action == CardAction.KNOCK) {
                // The new player is kept in the field so that onPause and the next call can stop
                // and release it.
                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.knock);
                player = mp;
                mp.start();
            } else if (action != CardAction.SHIFT) {
                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.cardboard);
                player = mp;
                mp.start();
            }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Looks up the deck view or the view with the given id, then shows the status image for 1, 2
     * or 3. Any other value, including 0, returns before the view is used and leaves the image
     * unchanged.
     */
    @SuppressWarnings("SameParameterValue")
    public final void setCardImage(int id, int booleanParameter, boolean defaultCardBack) {
        ImageView card;
        if (defaultCardBack) {
            card = rootView.findViewById(R.id.deck);
        } else {
            card = rootView.findViewById(id);
        }
        int imageId;
        switch(booleanParameter){
            case 0:
                return;
            case 1:
                imageId = R.drawable.status_one;
                break;
            case 2:
                imageId = R.drawable.status_two;
                break;
            case 3:
                imageId = R.drawable.status_three;
                break;
            default:
                return;
        }
        card.setImageResource(imageId);
    }

    /**
     * Alpha is set to 0 first so that a view that is already visible still fades in from
     * transparent.
     */
    public final void fadeIn(TextView v, Runnable end) {
        // The fade-in takes a fifth of animationDuration (e.g. 1000 ms gives 200 ms), and
        // FadeEndAction gets the full duration. With a null view nothing runs, including end.
        int duration = gameState.animationDuration;
        if (v != null) {
            v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1f).setDuration(duration / 5).withEndAction(
                    new FadeEndAction(v, duration, end)).start();
        }
    }

    public final void stopSound() {
        if (player != null) {
            // stop() is only called while playing. After release the player cannot be reused, so
            // the field is nulled; repeated calls then do nothing and playSound creates a new
            // player.
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        // playSound and the preference lookups need this activity, and onDetach() clears it again.
        this.activity = activity;
    }
}
