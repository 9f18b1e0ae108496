/*
 * Handles clicks for several unrelated screens and widgets through one listener class: the kind
 * fixed at construction picks a branch of onClick, and that branch casts target to the type it
 * expects, ranging from the game setup fragment and the consent privacy form to calendar, dialog,
 * toolbar and activity-closing controllers. Both fields are final and no other state is kept
 * between clicks. Each branch reads and changes only its target and the singletons or view models
 * it reaches from there. GameSetupFragment creates the kind 0 listener for its start button.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.preference.Preference;

import app.board.Player;
import app.board.PlayerRoster;
import app.bridge.TaggedAdapter;
import app.cards.Hand;
import app.cards.model.CardSetAnimator;
import app.cards.model.Deck;
import app.cards.model.GameState;
import app.cards.model.MessageLog;
import app.cards.model.GameSingleton;
import app.cards.model.PlayerState;
import app.game.CardSource;
import app.game.GameFragment;
import app.navigation.ScreenButton;
import app.game.GameViewModel;
import app.game.PrivacyFormDismissListener;
import app.rules.KeepRule;
import app.rules.PolicySource;
import app.game.ui.DeferredTask;
import app.game.ui.GameOverFragment;
import app.game.ui.GameOverObserver;
import app.game.ui.MainFragment;
import app.game.ui.RoundResultFragment;
import app.presenter.StatisticsPresenter;
import setup.GameBuilder;
import app.support.TaggedHandler;

import closing.CloseController;

import codes.StatusCodes;

import com.google.android.material.datepicker.MaterialCalendar;

import appcompat.BaseActivity;
import compat.DialogController;

import consent.ConsentFormManager;
import consent.ConsentGraph;
import consent.ConsentInfo;
import consent.DismissNotifier;
import consent.LazyValue;
import consent.MainThread;
import consent.PrivacyForm;

import consentapi.RequestParameters;

import de.valtevel.schwimmendeluxe.R;

import menu.CompatMenuItem;

import mode.ActionModeBase;

import androidx.lifecycle.ViewModelProvider;

import requests.RequestTask;

import runnables.TaggedRunnable;

import widget.ExpandedMenuPresenter;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; values 0 to 9 each have their own case, and any other value
     * closes an activity through a CloseController.
     */
    public final int kind;
    /**
     * Object the branch acts on; its runtime type must match the cast made by the chosen kind, or
     * the click throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // start a game unless the name is reserved for a computer player
                GameSetupFragment owner = (GameSetupFragment) target;
                // The exact text is compared, so "Computer 10" or "computer 1" passes the
                // reserved-name check while "Computer 1" through "Computer 9" are rejected.
                String newHumanPlayerName = owner.nameField.getText().toString();
                String errorMessage = owner.getString(R.string.name_reserved);
                if (!newHumanPlayerName.equals("Computer 1") && !newHumanPlayerName.equals("Computer 2")
                        && !newHumanPlayerName.equals("Computer 3") && !newHumanPlayerName.equals("Computer 4")
                        && !newHumanPlayerName.equals("Computer 5") && !newHumanPlayerName.equals("Computer 6")
                        && !newHumanPlayerName.equals("Computer 7") && !newHumanPlayerName.equals("Computer 8")
                        && !newHumanPlayerName.equals("Computer 9")) {
                    // An empty field falls back to savedName, which the field shows as its hint,
                    // so the game starts with the stored name and nothing is written.
                    if (newHumanPlayerName.isEmpty()) {
                        newHumanPlayerName = owner.savedName;
                    }
                    // Only a changed name is persisted; commit writes it synchronously, before the
                    // fragment transaction below is built.
                    if (!newHumanPlayerName.equals(owner.savedName)) {
                        SharedPreferences.Editor editor = owner.prefs.edit();
                        editor.putString("HUMAN_PLAYER_NAME", newHumanPlayerName);
                        editor.commit();
                    }
                    // The game fragment receives the name, player count and difficulty copied from
                    // the setup fragment's fields.
                    Bundle args = new Bundle();
                    args.putString("name", newHumanPlayerName);
                    args.putInt("playerCount", owner.playerCount);
                    args.putInt("difficultyLevel", owner.difficulty);
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    // An existing GameFragment found by tag is reused and given the new arguments
                    // rather than adding a second instance under the same tag.
                    Fragment gameFragment = fragmentManager.findFragmentByTag("GameFragment");
                    if (gameFragment == null) {
                        gameFragment = new GameFragment();
                    }
                    gameFragment.setArguments(args);
                    // The transaction replaces whatever sits in fragment_holder and is recorded on
                    // the back stack, so popping it brings the setup screen back.
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                    transaction.replace(R.id.fragment_holder, gameFragment, "GameFragment");
                    transaction.addToBackStack();
                    transaction.commitInternal(true);
                } else {
                    // Reserved name: the info text is faded in over 400 ms, and FadeOutRunnable
                    // then fades it out again after a delay; no game is started.
                    TextView textView = (TextView) owner.rootView.findViewById(R.id.infoText);
                    textView.setText(errorMessage);
                    textView.setAlpha(0.0F);
                    textView.setVisibility(0);
                    textView.animate().alpha(1.0F).setDuration(400L).withEndAction(new FadeOutRunnable(textView, 0)).start();
                }
                return;
            }
            case 1: {
                // privacy options form of the consent SDK
                BaseActivity activity = ((Fragment) target).getActivity();
                PrivacyFormDismissListener dismissListener = new PrivacyFormDismissListener(activity);
                // The form manager and consent info are taken lazily from the per-activity
                // ConsentGraph, and MainThread.check runs before the consent info is read.
                ConsentFormManager formManager = (ConsentFormManager) ((LazyValue) ConsentGraph.of(activity).formManager).get();
                MainThread.check();
                ConsentInfo consentInfo = (ConsentInfo) ((LazyValue) ConsentGraph.of(activity).consentInfo).get();
                // Without consent info, the listener is notified with code 0 and nothing else
                // happens.
                if (consentInfo == null) {
                    MainThread.handler.post(new DismissNotifier(dismissListener, 0));
                } else {
                    // The requirement status is taken as 1 until an info update has been called;
                    // after that it is parsed from the stored privacy_options_requirement_status
                    // string, with UNKNOWN as the default. When consentInfo has no loaded form and
                    // that status is not 2, the listener gets code 1 and a retry may follow.
                    Object loadedForm = consentInfo.formLoader.loadedForm.get();
                    if (loadedForm == null && (!consentInfo.isUpdateCalled() ? 1
                            : StatusCodes.parseRequirementStatus(consentInfo.store.preferences.getString("privacy_options_requirement_status", "UNKNOWN"))) != 2) {
                        MainThread.handler.post(new DismissNotifier(dismissListener, 1));
                        if (consentInfo.isUpdateCalled()) {
                            boolean retryInProgress;
                            // The flag is read while holding consentInfo.lock. When no retry is
                            // running, the flag is set and a RequestTask with the stored request
                            // parameters and the success and failure callbacks is queued on the
                            // graph's executor.
                            synchronized (consentInfo.lock) {
                                retryInProgress = consentInfo.retryInProgress;
                            }
                            if (!retryInProgress) {
                                consentInfo.setRetryInProgress(true);
                                RequestParameters requestParameters = consentInfo.requestParameters;
                                TaggedAdapter successCallback = new TaggedAdapter(consentInfo, 26);
                                TaggedHandler failureCallback = new TaggedHandler(consentInfo, 23);
                                ConsentGraph graph = consentInfo.graph;
                                RequestTask requestTask = new RequestTask(graph, activity, requestParameters, successCallback, failureCallback, 2, false);
                                ((Executor) graph.executor).execute(requestTask);
                                return;
                            }
                        }
                        // Reached when no info update has been called yet or a retry is already in
                        // progress; only a warning is logged, after code 1 was already posted.
                        Log.w("UserMessagingPlatform",
                                "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.isUpdateCalled()
                                + ", retryRequestIsInProgress=" + consentInfo.isRetryInProgress());
                    } else {
                        Handler handler;
                        DismissNotifier notifier;
                        // Here either a form is loaded or the status is 2. Status 2 posts code 2
                        // without showing anything; for example, an update that was called with a
                        // stored status parsing to 2 gives code 2 even when a form is present.
                        if ((consentInfo.isUpdateCalled() ? StatusCodes.parseRequirementStatus(consentInfo.store.preferences.getString("privacy_options_requirement_status", "UNKNOWN"))
                                : 1) == 2) {
                            handler = MainThread.handler;
                            notifier = new DismissNotifier(dismissListener, 2);
                        } else {
                            // This reads the form manager's own loaded form, not the
                            // consentInfo.formLoader form checked above. If it is present, it is
                            // shown with the dismiss listener and a TaggedRunnable is queued on
                            // the manager's executor; otherwise code 3 is posted.
                            PrivacyForm form = formManager.loadedForm.get();
                            if (form != null) {
                                form.show(activity, dismissListener);
                                TaggedRunnable cleanup = new TaggedRunnable(formManager, 19);
                                formManager.executor.execute(cleanup);
                                return;
                            }
                            handler = MainThread.handler;
                            notifier = new DismissNotifier(dismissListener, 3);
                        }
                        handler.post(notifier);
                    }
                }
                return;
            }
            case 2: {
                MaterialCalendar picker = (MaterialCalendar) target;
                // Toggles the calendar selector between 1 and 2; any other value is left
                // unchanged.
                int selector = picker.calendarSelector;
                if (selector == 2) {
                    picker.setSelector(1);
                } else if (selector == 1) {
                    picker.setSelector(2);
                }
                return;
            }
            case 3: {
                GameOverFragment owner = (GameOverFragment) target;
                owner.W();
                BaseActivity activity = owner.requireActivity();
                // The view model is scoped to the activity, so the game-over screen works on the
                // same instance as the activity and every other user of an activity-scoped
                // provider.
                GameViewModel viewModel = (GameViewModel) new ViewModelProvider(activity).get(GameViewModel.class);
                FragmentViewLifecycleOwner viewLifecycleOwner = owner.mViewLifecycleOwner;
                // The observer is bound to the view's lifecycle, so it is removed when the view is
                // destroyed; with no view there is no owner, and this throws.
                if (viewLifecycleOwner == null) {
                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                }
                GameOverObserver helper = owner.screenObserver;
                // The observer is registered before setScreen, so it is in place when the SHOW
                // screen is set.
                viewModel.stateLiveData.observe(viewLifecycleOwner, helper);
                viewModel.setScreen(ScreenButton.SHOW);
                return;
            }
            case 4: {
                // continue with the next game state of the round
                RoundResultFragment owner = (RoundResultFragment) target;
                StatisticsPresenter presenter = owner.viewModel;
                // The builder is filled from the global deck, table cards and message log plus the
                // presenter's roster and animator. A null deck, roster, animator or message log
                // aborts with IllegalArgumentException before build.
                GameBuilder builder = new GameBuilder(0);
                Deck deck = Deck.INSTANCE;
                GameSingleton tableCards = GameSingleton.INSTANCE;
                MessageLog messageLog = MessageLog.INSTANCE;
                PlayerRoster roster = presenter.roster;
                CardSetAnimator animator = presenter.animator;
                if (deck == null || roster == null || animator == null || messageLog == null) {
                    throw new IllegalArgumentException();
                }
                builder.deck = deck;
                builder.roster = roster;
                builder.playerState = animator;
                builder.cardRules = tableCards;
                builder.messageLog = messageLog;
                builder.build();
                // The same animator object is read as a PlayerState, and its lastCard player
                // decides the next state. If that player is the human, the state is
                // CHOOSE_CARDS_FIRST without asking the engine.
                PlayerState tracker = (PlayerState) presenter.animator;
                GameState nextState;
                if (!tracker.lastCard.equals(presenter.roster.getHumanPlayer())) {
                    Player lastPlayer = tracker.lastCard;
                    // For a computer player, round 1 wraps a KeepRule with last argument 0 in a
                    // TaggedAdapter, and rounds 2 and 3 wrap one with last argument 1 in a
                    // TaggedHandler. Both rules move from the table deck to that player's hand;
                    // any other round, such as 0 or 4, throws the AssertionError.
                    int round = presenter.round;
                    PolicySource moveSource;
                    if (round != 1) {
                        if (round != 2 && round != 3) {
                            throw new AssertionError("Can't happen!");
                        }
                        Hand source = tableCards.deck;
                        Hand destination = lastPlayer.hand;
                        TaggedHandler handler = new TaggedHandler(25, false);
                        moveSource = handler;
                        ArrayList list = new ArrayList<>();
                        handler.target = list;
                        list.add(new KeepRule(source, destination, 1));
                    } else {
                        Hand source = tableCards.deck;
                        Hand destination = lastPlayer.hand;
                        TaggedAdapter adapter = new TaggedAdapter(28);
                        moveSource = adapter;
                        ArrayList list = new ArrayList<>();
                        adapter.target = list;
                        list.add(new KeepRule(source, destination, 0));
                    }
                    // The engine receives the first keep policy found in the one-element list,
                    // together with the player, and returns the state that follows.
                    nextState = presenter.engine.nextState(moveSource.findFirstKeepPolicy(), lastPlayer);
                } else {
                    nextState = GameState.CHOOSE_CARDS_FIRST;
                }
                CardSource cardSource = owner.viewModel.cardSource;
                TaggedAdapter transition = new TaggedAdapter(cardSource, 17);
                // The transition flag is true only for GAME_STATISTICS and FINAL; every other
                // state is executed with false.
                if (nextState != GameState.GAME_STATISTICS && nextState != GameState.FINAL) {
                    transition.executeInstruction(nextState, null, false);
                } else {
                    transition.executeInstruction(nextState, null, true);
                }
                return;
            }
            case 5: {
                MainFragment owner = (MainFragment) target;
                // A review is requested only when gameState is not 3, the "wins until rate"
                // counter (default 5) is 0 or below, and "Never rate" is unset. For example, a
                // counter of 2 starts the game directly, while 0 requests a review with a
                // DeferredTask built with true. BackPressHandler uses the same test with false.
                if (owner.gameState != 3 && owner.gameOptions.getInt("wins until rate", 5) <= 0 && !owner.gameOptions.getBoolean("Never rate", false)) {
                    owner.requestReview(new DeferredTask(owner, true));
                } else {
                    ((GameFragment) owner.mParentFragment).startGame();
                }
                return;
            }
            case 6: {
                DialogController controller = (DialogController) target;
                Message message;
                // Message.obtain copies the stored button message, so the original can be sent
                // again on a later click; a button without a message sends nothing here.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever view was clicked, message 1 carrying the dialog is then sent to the
                // controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            }
            case 7:
                ((Preference) target).performClick(view);
                return;
            case 8:
                ((ActionModeBase) target).finish();
                return;
            case 9: {
                // Collapses the toolbar's expanded action view when its presenter exists and has
                // an expanded item; otherwise the click does nothing.
                ExpandedMenuPresenter presenter = ((Toolbar) target).mExpandedMenuPresenter;
                CompatMenuItem expandedItem;
                if (presenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = presenter.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
            }
            default: {
                // Sets the controller's state to 2 first, then finishes its activity.
                CloseController controller = (CloseController) target;
                controller.state = 2;
                controller.activity.finish();
                return;
            }
        }
    }
}
