/*
 * Hosts a game screen and builds everything a round needs. On a fresh start, onCreate reads the
 * name, player count and difficulty from the arguments. onViewCreated then hides the action bar,
 * locks the drawer and calls buildActionMap, which reads the game preferences, wires the roster,
 * rules, actions, view-id maps and menus, and returns five named presenters that go to a new
 * CardSource. On recreation, the three values come from the saved bundle instead; the fragment
 * observes the activity's GameViewModel, switches it to SHOW and pops the back stack without
 * building a game. startGame opens a new instance with the same three values.
 */
package app.game;

import actions.ChangeAllAction;
import actions.ChangeOneAction;
import actions.FirstChangeAction;
import actions.FirstKeepAction;
import actions.KnockAction;
import actions.NewCardsAction;
import actions.ShiftAction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewLifecycleOwner;

import app.board.PlayerRoster;

import callbacks.AnimationCallback;

import app.cardview.FadeOutPresenter;
import app.cardview.ImageButtonPresenter;
import app.cardview.ManyPlayerButtonPresenter;
import app.cardview.TextButtonPresenter;

import config.RoundConfig;

import counters.Counter;

import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;

import app.game.CardSource;

import appcompat.DecorActionBar;
import appcompat.BaseActivity;

import menu.DialogItem;
import menu.MenuItem2;

import app.cards.model.CardAction;
import app.cards.model.CardFilter;
import app.cards.model.Deck;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;

import presenters.ChooseActionPresenter;
import presenters.ChooseCardsFirstPresenter;
import presenters.ComputerActionPresenter;
import app.presenter.FinalPresenter;
import app.presenter.StatisticsPresenter;


import setup.GameBuilder;

import sorting.CardSorter;

import table.Position;

import turns.TurnController;

import util.ListFactory;

import app.navigation.ScreenButton;
import app.game.ui.GameBoardFragment;
import app.game.ui.GameOverFragment;
import app.game.ui.RoundResultFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GameFragment extends Fragment {
    /**
     * Set in buildActionMap: first holds the CardAction-to-action map, second holds the
     * ValueTriple of sorter, roster and turn controller; the computer and statistics presenters
     * receive it.
     */
    public GameEngine actionMap;
    public PlayerState rules;
    public MessageLog playerRules;
    public GameSingleton cardRules;
    /**
     * This and the next six maps give one layout view id per table seat, all for the same nine
     * Position values; they are filled in buildActionMap.
     */
    public HashMap<Position, Integer> highlightIds;
    public HashMap<Position, Integer> highlightBorderIds;
    public HashMap<Position, Integer> cardSlotIds;
    public HashMap<Position, Integer> cardFaceIds;
    public HashMap<Position, Integer> cardBackIds;
    public HashMap<Position, Integer> cardStackIds;
    public HashMap<Position, Integer> cardBadgeIds;
    /**
     * Raw map from CardAction to a button or fade presenter; FIRST_KEEP and FIRST_CHANGE get no
     * entry.
     */
    public HashMap strategyByAction;
    public String gameName;
    /**
     * Set only by the speed matching in buildActionMap; the delays handed to presenters are copied
     * from it there, so a later change has no effect on them.
     */
    public int moveDelayMs;
    public PlayerRoster game;
    public CardFilter gameState;
    public int playerCount;
    public int difficultyLevel;
    public CardSource presenter;
    public boolean newCardsOn789;
    public boolean editComputerNames;
    public boolean knockingInFirstRound;
    public String localeName;
    public NameStore nameStore;
    public StatsStore statsStore;
    public List<MenuItem2> menuItems;
    public List<MenuItem2> infoItems;
    public RoundConfig firstRoundRule;
    public RoundConfig newCardsRule;
    public View rootView;
    public GameViewModel viewModel;
    /**
     * True only when onCreate received a saved bundle; onViewCreated uses it to choose between
     * reattaching to the view model and building a new game.
     */
    public boolean restoringState = false;
    /**
     * A single listener for the fragment's lifetime, registered against the view model's state
     * only on the restore path.
     */
    public final StateListener stateListener = new StateListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state uses the capitalized keys written by onSaveInstanceState, while arguments
        // use the lowercase keys written by startGame; each pair of methods must be changed
        // together.
        if (savedInstanceState != null) {
            gameName = savedInstanceState.getString("Name");
            playerCount = savedInstanceState.getInt("PlayerCount");
            difficultyLevel = savedInstanceState.getInt("DifficultyLevel");
            restoringState = true;
        } else {
            // A fresh instance must have arguments set, as startGame does, or reading them here
            // throws NullPointerException.
            BaseBundle args = this.mArguments;
            gameName = args.getString("name");
            playerCount = args.getInt("playerCount");
            difficultyLevel = args.getInt("difficultyLevel");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.ui_game, container, false);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Clears the CardSource's links back to this fragment and its presenters so it no longer
        // reaches them after destruction.
        if (presenter != null) {
            presenter.fragment = null;
            presenter.states = null;
            presenter.current = null;
        }

        presenter = null;

        // Setting mCalled directly meets the Fragment rule that the superclass callback ran,
        // without running it; the next four overrides do only this.
        this.mCalled = true;
    }

    @Override
    public final void onDetach() {
        this.mCalled = true;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
    }

    @Override
    public final void onPause() {
        this.mCalled = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Only these three values survive recreation; the game objects are not saved, so the
        // restore path relies on GameViewModel.
        savedInstanceState.putString("Name", gameName);
        savedInstanceState.putInt("PlayerCount", playerCount);
        savedInstanceState.putInt("DifficultyLevel", difficultyLevel);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (restoringState) {
            BaseActivity hostActivity = requireActivity();
            // Scoping the provider to the host activity makes the view model outlive this
            // fragment's recreation and be shared with the activity's other fragments.
            viewModel = (GameViewModel) new androidx.lifecycle.ViewModelProvider(hostActivity, null).get(GameViewModel.class);
            FragmentViewLifecycleOwner lifecycleOwner = this.mViewLifecycleOwner;

            // The view lifecycle owner exists only between onCreateView and onDestroyView; the
            // message matches the one the framework's own accessor gives.
            if (lifecycleOwner == null) {
                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
            }

            // Observing with the view's lifecycle stops delivery once the view is destroyed.
            viewModel.stateLiveData.observe(lifecycleOwner, stateListener);
            viewModel.setScreen(ScreenButton.SHOW);
            // Removes the top back-stack entry after the screen is set to SHOW.
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            // The host must be Main, since its drawerLayout is used; any other activity fails with
            // ClassCastException.
            Main activity = (Main) getActivity();
            DecorActionBar actionBar = activity.getSupportActionBar();

            // Hides the bar only when the app has not already hidden it, so no redundant
            // visibility update is made.
            if (!actionBar.hiddenByApp) {
                actionBar.hiddenByApp = true;
                actionBar.updateVisibility(false);
            }

            // 1 is DrawerLayout's LOCK_MODE_LOCKED_CLOSED, keeping the drawer shut during play.
            activity.drawerLayout.setDrawerLockMode(1);

            // Must run before CardSource is created, because it fills the fields the presenters
            // and the rest of the fragment read.
            HashMap states = buildActionMap(playerCount, difficultyLevel, gameName);
            presenter = new CardSource(this, states);
        }
    }

    /**
     * Reads the game preferences and assigns most fields as a side effect, then returns a map from
     * state name to presenter. The parameters shadow the fields of the same name.
     */
    public final HashMap buildActionMap(int playerCount, int difficultyLevel, String gameName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String speedPrefValue;

        // COMPUTER_TURN_VELOCITY only picks the default label; a stored SPEED_PREFERENCE overrides
        // it. Example: velocity false and no stored speed gives the fast label, so moveDelayMs
        // becomes 750.
        if (prefs.getBoolean("COMPUTER_TURN_VELOCITY", true)) {
            speedPrefValue = getString(R.string.settings_speed_normal);
        } else {
            speedPrefValue = getString(R.string.settings_speed_fast);
        }

        speedPrefValue = prefs.getString("SPEED_PREFERENCE", speedPrefValue);

        // Speed labels are compared with string resources: very fast = 500 ms, normal = 1000 ms,
        // fast = 750 ms. A value matching none leaves moveDelayMs unchanged, which is 0 on a new
        // fragment.
        if (speedPrefValue.equals(getString(R.string.settings_speed_very_fast))) {
            moveDelayMs = 500;
        }

        if (speedPrefValue.equals(getString(R.string.settings_speed_normal))) {
            moveDelayMs = 1000;
        }

        if (speedPrefValue.equals(getString(R.string.settings_speed_fast))) {
            moveDelayMs = 750;
        }

        // Defaults when unset: lose by rank and suit off, new cards on 7-8-9 on, knocking player
        // loses on, name editing off, knocking in the first round off.
        boolean loseByRankAndSuit = prefs.getBoolean("LOSE_BY_RANK_AND_SUIT", false);
        newCardsOn789 = prefs.getBoolean("NEW_CARDS_ON_789", true);
        boolean knockingPlayerLoses = prefs.getBoolean("KNOCKING_PLAYER_LOSES", true);
        editComputerNames = prefs.getBoolean("EDIT_COMPUTER_NAMES", false);
        knockingInFirstRound = prefs.getBoolean("KNOCKING_IN_FIRST_ROUND", false);

        // All eight stored names are always read, whatever playerCount is; without editing, null
        // is passed so the roster receives no names.
        if (editComputerNames) {
            List<String> configuredNames = Arrays.asList(
                    prefs.getString("COMPUTER_NAME_1", "Computer 1"),
                    prefs.getString("COMPUTER_NAME_2", "Computer 2"),
                    prefs.getString("COMPUTER_NAME_3", "Computer 3"),
                    prefs.getString("COMPUTER_NAME_4", "Computer 4"),
                    prefs.getString("COMPUTER_NAME_5", "Computer 5"),
                    prefs.getString("COMPUTER_NAME_6", "Computer 6"),
                    prefs.getString("COMPUTER_NAME_7", "Computer 7"),
                    prefs.getString("COMPUTER_NAME_8", "Computer 8"));
            ArrayList<String> names = new ArrayList<>();

            for (String name : configuredNames) {
                // The regex "\n" replaces line feeds only, so a multi-line name becomes one line;
                // carriage returns stay.
                name = name.replaceAll("\n", " ");

                names.add(name);
            }

            game = new PlayerRoster(gameName, playerCount, names);
        } else {
            game = new PlayerRoster(gameName, playerCount, null);
        }

        cardRules = GameSingleton.INSTANCE;
        rules = PlayerState.INSTANCE;
        getActivity().getSharedPreferences("Game Options", Context.MODE_PRIVATE).getBoolean("textVersion", false);

        playerRules = MessageLog.INSTANCE;

        Deck deck = Deck.INSTANCE;
        GameBuilder builder = new GameBuilder(1);

        // Any missing singleton or roster throws before the builder receives anything, so build
        // never sees a partial setup.
        if (deck == null || game == null || rules == null || cardRules == null || playerRules == null) {
            throw new IllegalArgumentException();
        }

        builder.deck = deck;
        builder.roster = game;
        builder.playerState = rules;
        builder.cardRules = cardRules;
        builder.messageLog = playerRules;
        // build runs only after all five parts are set.
        builder.build();

        gameState = new CardFilter();
        // The roster's players list is cast to ArrayList, so any other List type fails here. The
        // next two flags carry the lose-by-rank-and-suit and knocking-player-loses preferences.
        gameState.context = (ArrayList) game.players;
        gameState.target = rules;
        gameState.isFirstTurn = loseByRankAndSuit;
        gameState.isBonusRound = knockingPlayerLoses;

        CardSorter sorter = CardSorter.INSTANCE;
        GameEngine cardStupidityController = new GameEngine(rules, 8, game);
        ListFactory listFactory = new ListFactory(14);
        Counter counter = new Counter(14);
        TurnController turnController = new TurnController(game, rules, cardStupidityController,
                gameState, counter, listFactory);

        // The device locale's name rendered in German; for example, a German-Germany device yields
        // "Deutsch (Deutschland)".
        localeName = getActivity().getResources().getConfiguration().locale.getDisplayName(Locale.GERMANY);
        nameStore = new NameStore(getActivity());
        statsStore = new StatsStore(getActivity());
        // Each RoundConfig pairs a rules object with its preference: player state with knocking in
        // the first round, card rules with new cards on 7-8-9.
        firstRoundRule = new RoundConfig(rules, knockingInFirstRound);
        newCardsRule = new RoundConfig(cardRules, newCardsOn789);

        Context ctx = getActivity();
        HashMap<String, String> strings = new HashMap<>();

        // Map every non-private static int field name of ResourceKeys to its string resource
        for (Field field : R.string.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();

            // Only static, non-private int fields qualify, so the map goes from resource name to
            // localized text. A field that throws on access is skipped silently.
            if (Modifier.isStatic(modifiers) && !Modifier.isPrivate(modifiers)) {
                if (field.getType().equals(Integer.TYPE)) {
                    try {
                        String key = field.getName();
                        int resourceId = field.getInt(null);

                        strings.put(key, ctx.getResources().getString(resourceId));
                    } catch (IllegalArgumentException e) {
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }

        // Every action gets the roster, player state, message log and string map; card rules,
        // deck, locale name and the stores are attached afterwards only to the actions that use
        // them.
        FirstKeepAction firstKeepAction = new FirstKeepAction(game, rules, playerRules, strings);
        FirstChangeAction firstChangeAction = new FirstChangeAction(game, rules, playerRules,
                cardRules, strings);
        ShiftAction shiftAction = new ShiftAction(game, rules, playerRules, strings);
        shiftAction.cardRules = cardRules;
        shiftAction.deck = deck;
        ChangeAllAction changeAllAction = new ChangeAllAction(game, rules, playerRules,
                cardRules, strings);
        changeAllAction.cardRules = cardRules;
        changeAllAction.roster = game;
        changeAllAction.localeName = localeName;
        changeAllAction.nameStore = nameStore;
        changeAllAction.statsStore = statsStore;
        KnockAction knockAction = new KnockAction(game, rules, playerRules, strings);
        NewCardsAction newCardsAction = new NewCardsAction(game, rules, playerRules, strings);
        newCardsAction.cardRules = cardRules;
        newCardsAction.deck = deck;
        ChangeOneAction changeOneAction = new ChangeOneAction(game, rules, playerRules, strings);
        changeOneAction.cardRules = cardRules;
        changeOneAction.localeName = localeName;
        changeOneAction.nameStore = nameStore;
        changeOneAction.statsStore = statsStore;

        // One entry per CardAction value used here, seven in all; the whole map goes into
        // actionHandler.first.
        HashMap<CardAction, Object> actionsByType = new HashMap<>();

        actionsByType.put(CardAction.FIRST_KEEP, firstKeepAction);
        actionsByType.put(CardAction.FIRST_CHANGE, firstChangeAction);
        actionsByType.put(CardAction.SHIFT, shiftAction);
        actionsByType.put(CardAction.CHANGE_ALL, changeAllAction);
        actionsByType.put(CardAction.KNOCK, knockAction);
        actionsByType.put(CardAction.NEW_CARDS, newCardsAction);
        actionsByType.put(CardAction.CHANGE_ONE, changeOneAction);

        PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("STATISTICS", true);

        // Slots after assignment: first the sorter, second the roster, third the turn controller.
        ValueTriple passList = new ValueTriple(8, false);

        passList.second = game;
        passList.first = sorter;
        passList.third = turnController;

        GameEngine actionHandler = new GameEngine(2);

        actionHandler.first = actionsByType;
        actionHandler.second = passList;
        this.actionMap = actionHandler;

        ChooseCardsFirstPresenter chooseCardsFirstPresenter = new ChooseCardsFirstPresenter(presenter, game,
                actionHandler, null);

        new app.game.ui.GameFragment();

        // Set highlights position map
        highlightIds = new HashMap<>();
        // Seats: three above, three on the left and three on the right; every later map uses the
        // same keys.
        highlightIds.put(Position.ABOVE_LEFT, R.id.top_left_highlight);
        highlightIds.put(Position.ABOVE_CENTER, R.id.top_highlight);
        highlightIds.put(Position.ABOVE_RIGHT, R.id.top_right_highlight);
        highlightIds.put(Position.LEFT_UP, R.id.left_up_highlight);
        highlightIds.put(Position.LEFT_CENTER, R.id.left_center_highlight);
        highlightIds.put(Position.LEFT_BELOW, R.id.left_down_highlight);
        highlightIds.put(Position.RIGHT_UP, R.id.right_up_highlight);
        highlightIds.put(Position.RIGHT_CENTER, R.id.right_center_highlight);
        highlightIds.put(Position.RIGHT_BELOW, R.id.right_down_highlight);

        // Set highlight borders position map
        highlightBorderIds = new HashMap<>();
        highlightBorderIds.put(Position.ABOVE_LEFT, R.id.top_left_highlight_border);
        highlightBorderIds.put(Position.ABOVE_CENTER, R.id.top_highlight_border);
        highlightBorderIds.put(Position.ABOVE_RIGHT, R.id.top_right_highlight_border);
        highlightBorderIds.put(Position.LEFT_UP, R.id.left_up_highlight_border);
        highlightBorderIds.put(Position.LEFT_CENTER, R.id.left_center_highlight_border);
        highlightBorderIds.put(Position.LEFT_BELOW, R.id.left_down_highlight_border);
        highlightBorderIds.put(Position.RIGHT_UP, R.id.right_up_highlight_border);
        highlightBorderIds.put(Position.RIGHT_CENTER, R.id.right_center_highlight_border);
        highlightBorderIds.put(Position.RIGHT_BELOW, R.id.right_down_highlight_border);

        // Set card-slot position map
        cardSlotIds = new HashMap<>();
        cardSlotIds.put(Position.ABOVE_LEFT, R.id.top_left_card);
        cardSlotIds.put(Position.ABOVE_CENTER, R.id.top_card);
        cardSlotIds.put(Position.ABOVE_RIGHT, R.id.top_right_card);
        cardSlotIds.put(Position.LEFT_UP, R.id.left_up_card);
        cardSlotIds.put(Position.LEFT_CENTER, R.id.left_center_card);
        cardSlotIds.put(Position.LEFT_BELOW, R.id.left_down_card);
        cardSlotIds.put(Position.RIGHT_UP, R.id.right_up_card);
        cardSlotIds.put(Position.RIGHT_CENTER, R.id.right_center_card);
        cardSlotIds.put(Position.RIGHT_BELOW, R.id.right_down_card);

        // Set card-slot-face position map
        cardFaceIds = new HashMap<>();
        cardFaceIds.put(Position.ABOVE_LEFT, R.id.top_left_card_face);
        cardFaceIds.put(Position.ABOVE_CENTER, R.id.top_card_face);
        cardFaceIds.put(Position.ABOVE_RIGHT, R.id.top_right_card_face);
        cardFaceIds.put(Position.LEFT_UP, R.id.left_up_card_face);
        cardFaceIds.put(Position.LEFT_CENTER, R.id.left_center_card_face);
        cardFaceIds.put(Position.LEFT_BELOW, R.id.left_down_card_face);
        cardFaceIds.put(Position.RIGHT_UP, R.id.right_up_card_face);
        cardFaceIds.put(Position.RIGHT_CENTER, R.id.right_center_card_face);
        cardFaceIds.put(Position.RIGHT_BELOW, R.id.right_down_card_face);

        cardBackIds = new HashMap<>();
        cardBackIds.put(Position.ABOVE_LEFT, R.id.top_left_card_back);
        cardBackIds.put(Position.ABOVE_CENTER, R.id.top_card_back);
        cardBackIds.put(Position.ABOVE_RIGHT, R.id.top_right_card_back);
        cardBackIds.put(Position.LEFT_UP, R.id.left_up_card_back);
        cardBackIds.put(Position.LEFT_CENTER, R.id.left_center_card_back);
        cardBackIds.put(Position.LEFT_BELOW, R.id.left_down_card_back);
        cardBackIds.put(Position.RIGHT_UP, R.id.right_up_card_back);
        cardBackIds.put(Position.RIGHT_CENTER, R.id.right_center_card_back);
        cardBackIds.put(Position.RIGHT_BELOW, R.id.right_down_card_back);

        cardStackIds = new HashMap<>();
        cardStackIds.put(Position.ABOVE_LEFT, R.id.top_left_stack);
        cardStackIds.put(Position.ABOVE_CENTER, R.id.top_stack);
        cardStackIds.put(Position.ABOVE_RIGHT, R.id.top_right_stack);
        cardStackIds.put(Position.LEFT_UP, R.id.left_up_stack);
        cardStackIds.put(Position.LEFT_CENTER, R.id.left_center_stack);
        cardStackIds.put(Position.LEFT_BELOW, R.id.left_down_stack);
        cardStackIds.put(Position.RIGHT_UP, R.id.right_up_stack);
        cardStackIds.put(Position.RIGHT_CENTER, R.id.right_center_stack);
        cardStackIds.put(Position.RIGHT_BELOW, R.id.right_down_stack);

        cardBadgeIds = new HashMap<>();
        cardBadgeIds.put(Position.ABOVE_LEFT, R.id.top_left_card_badge);
        cardBadgeIds.put(Position.ABOVE_CENTER, R.id.top_card_badge);
        cardBadgeIds.put(Position.ABOVE_RIGHT, R.id.top_right_card_badge);
        cardBadgeIds.put(Position.LEFT_UP, R.id.left_up_card_badge);
        cardBadgeIds.put(Position.LEFT_CENTER, R.id.left_center_card_badge);
        cardBadgeIds.put(Position.LEFT_BELOW, R.id.left_down_card_badge);
        cardBadgeIds.put(Position.RIGHT_UP, R.id.right_up_card_badge);
        cardBadgeIds.put(Position.RIGHT_CENTER, R.id.right_center_card_badge);
        cardBadgeIds.put(Position.RIGHT_BELOW, R.id.right_down_card_badge);

        // The menu list order is save, cancel, help, exit, reset. Cancel and reset are
        // confirmation dialogs that route to a new StateListener and to AnimationCallback with
        // code 9 respectively.
        MenuItem2 save = new MenuItem2(R.string.action_save_game);
        DialogItem cancel = new DialogItem(R.string.action_cancel_game,
                R.string.info_cancel_game, new StateListener(this));
        MenuItem2 help = new MenuItem2(R.string.action_help);
        MenuItem2 exit = new MenuItem2(R.string.action_exit_game);
        DialogItem reset = new DialogItem(R.string.action_reset_scores,
                R.string.info_reset_scores, new AnimationCallback(this, 9));

        menuItems = Arrays.asList(save, cancel, help, exit, reset);

        // Info entries in list order: message log, all-player statistics, statistics of last
        // games.
        MenuItem2 message = new MenuItem2(R.string.info_complete_message_log);
        MenuItem2 allPlayers = new MenuItem2(R.string.info_all_player_statistics);
        MenuItem2 lastGames = new MenuItem2(R.string.info_statistics_of_last_games);

        infoItems = Arrays.asList(message,
                allPlayers,
                lastGames);

        // Delays are fixed here from moveDelayMs; CHANGE_ALL waits twice as long. Example: normal
        // speed gives 1000 ms, so CHANGE_ALL uses 2000 ms.
        strategyByAction = new HashMap<>();
        strategyByAction.put(CardAction.CHANGE_ONE, new ImageButtonPresenter(moveDelayMs));
        strategyByAction.put(CardAction.CHANGE_ALL, new ManyPlayerButtonPresenter(moveDelayMs * 2));
        strategyByAction.put(CardAction.KNOCK, new TextButtonPresenter(moveDelayMs));
        strategyByAction.put(CardAction.SHIFT, new TextButtonPresenter(moveDelayMs));
        strategyByAction.put(CardAction.NEW_CARDS, new FadeOutPresenter(moveDelayMs));

        GameBoardFragment container = new GameBoardFragment();

        // Given a new GameBoardFragment as its container and the same delay, roster, card rules
        // and message log as the others.
        ChooseActionPresenter chooseActionPresenter = new ChooseActionPresenter(moveDelayMs, container, game,
                cardRules, playerRules);

        // Receives every view-id map, the strategies, all three rule flags and the menu, so it
        // depends on all the building above.
        ComputerActionPresenter computerActionPresenter = new ComputerActionPresenter(presenter, this.actionMap,
                moveDelayMs, cardRules, playerRules, game,
                rules, highlightIds, highlightBorderIds, cardSlotIds, cardFaceIds,
                cardBackIds, cardStackIds, cardBadgeIds, strategyByAction,
                newCardsOn789, editComputerNames, knockingInFirstRound,
                difficultyLevel, menuItems, firstRoundRule, newCardsRule);

        new RoundResultFragment();

        StatisticsPresenter statisticsPresenter = new StatisticsPresenter(presenter, this.actionMap,
                game, rules, gameState,
                difficultyLevel, nameStore, statsStore, localeName, infoItems);

        new GameOverFragment();

        FinalPresenter finalPresenter = new FinalPresenter(presenter, game,
                rules, difficultyLevel, null);

        // The returned map is what onViewCreated passes to the new CardSource, keyed by these five
        // state names.
        HashMap<String, Object> states = new HashMap<>();

        states.put("ChooseCardsFirstAction", chooseCardsFirstPresenter);
        states.put("ChooseAction", chooseActionPresenter);
        states.put("ComputerAction", computerActionPresenter);
        states.put("GameStatistics", statisticsPresenter);
        states.put("Final", finalPresenter);

        return states;
    }

    /**
     * Starts a new game with the current name, player count and difficulty, using the lowercase
     * argument keys that onCreate reads on a fresh start.
     */
    public final void startGame() {
        Bundle args = new Bundle();

        args.putString("name", gameName);
        args.putInt("playerCount", playerCount);
        args.putInt("difficultyLevel", difficultyLevel);

        Fragment gameFragment = new GameFragment();

        gameFragment.setArguments(args);

        FragmentManager fragmentManager = getParentFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);

        // Replaces whatever is in fragment_holder, tags it "GameFragment" and adds it to the back
        // stack so back returns to the previous screen.
        transaction.replace(R.id.fragment_holder, gameFragment, "GameFragment");
        transaction.addToBackStack();
        // commitInternal(true) is the allow-state-loss commit, so it does not throw if the state
        // has already been saved.
        transaction.commitInternal(true);
    }
}
