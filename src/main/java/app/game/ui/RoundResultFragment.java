/*
 * Builds the round-result screen with two tables: this round's ranking and the cumulative
 * standings. onViewCreated calls initialiseRoundResult first, then populateViews, then
 * bindNextButton. That order matters because populateViews reads the TurnController, and the
 * button binding needs rootView. initialiseRoundResult gets a StatisticsPresenter from the parent
 * GameFragment's state. It collects the names the presenter's filter selects from the round
 * history, and hands names, roster, formatters and info items to a new TurnController.
 * populateViews sorts the players, fills both tables, and shows optional tips. For a
 * straight-to-hand result it also fades in an announcement.
 */
package app.game.ui;

import de.valtevel.schwimmendeluxe.R;

import app.actions.EndAnimationAction;
import androidx.lifecycle.ViewModelProvider;

import app.board.Player;
import app.board.PlayerRoster;
import app.board.TurnOrderComparator;
import app.cards.EnumFormatter;
import app.cards.Suit;
import app.cards.model.CardFilter;
import app.cards.model.CardHolder;
import app.cards.model.PlayerState;
import app.game.GameFragment;
import app.game.NameStore;
import app.game.StatsStore;
import app.screens.ActionClickListener;

import app.game.CardSource;

import app.presenter.StatisticsPresenter;
import app.presenter.StatisticsPresenterFactory;

import common.CardComparator;

import app.state.RoundConfig;

import app.widget.CellTextView;
import app.widget.InfoTextView;

import app.game.dialog.TipDialog;

import app.round.TurnController;

import app.util.TextBuilder;

import app.compat.TextAppearanceCompat;

import appcompat.BaseActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.GameEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment showing the result of a round.
 */
public class RoundResultFragment extends Fragment {

    public StatisticsPresenter viewModel;

    public View rootView;

    /**
     * Holds this round's players in display order, best first, plus the comparator settings used
     * to detect ties. It is set in populateViews.
     */
    public CardFilter cardFilter;

    /**
     * Carries the player names, roster, formatters, locale and info items from
     * initialiseRoundResult to populateViews.
     */
    public TurnController turnController;

    public Button primaryButton;

    public Button secondaryButton;

    /**
     * Read from the fragment arguments. populateViews resets it after showing the announcement
     * once.
     */
    public boolean isStraightToHand = false;

    public SharedPreferences gameOptions;

    public TextView announcementView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.results_base, container, false);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        viewModel = null;
        mCalled = true;
    }

    @Override
    public void onDestroyView() {
        // Detaches listeners and drops view references so the destroyed view hierarchy is not kept
        // alive by this fragment.
        if (primaryButton != null) primaryButton.setOnClickListener(null);
        primaryButton = null;
        if (secondaryButton != null) secondaryButton.setOnClickListener(null);
        secondaryButton = null;
        announcementView = null;
        rootView = null;
        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        initialiseRoundResult();
        // mArguments must be set; the flag must be read before populateViews, which acts on it.
        this.isStraightToHand = this.mArguments.getBoolean("StraightToTheHand");
        populateViews(view);
        bindNextButton();
    }

    /**
     * Bind the listener to the Next button.
     */
    public void bindNextButton() {
        primaryButton = (Button) rootView.findViewById(R.id.buttonNext);
        // Binds buttonNext even when populateViews has hidden it on the final screen.
        primaryButton.setOnClickListener(new ActionClickListener(this, 4));
    }

    /**
     * Initialise the view model and the turn controller.
     */
    private void initialiseRoundResult() {
        // The parent must be a GameFragment; its fields are passed unchanged to the presenter
        // factory.
        GameFragment parent = (GameFragment) mParentFragment;
        CardSource cardSource = parent.presenter;
        GameEngine ads = parent.actionMap;
        PlayerRoster parentRoster = parent.game;
        PlayerState playerState = parent.rules;
        CardFilter parentFilter = parent.gameState;
        int difficulty = parent.difficultyLevel;
        NameStore nameStore = parent.nameStore;
        StatsStore statsStore = parent.statsStore;
        String localeName = parent.localeName;
        List infoItems = parent.infoItems;
        StatisticsPresenterFactory factory = new StatisticsPresenterFactory(cardSource, ads, parentRoster,
                playerState, parentFilter, difficulty, nameStore, statsStore, localeName, infoItems);
        // Scoped to this fragment, so a recreated view reuses the same presenter.
        this.viewModel = (StatisticsPresenter) new ViewModelProvider(this, factory).get(StatisticsPresenter.class);
        final PlayerRoster roster = this.viewModel.roster;
        final CardFilter filter = this.viewModel.cardFilter;
        // Collect the names of the players selected by the filter for the current history.
        ArrayList playerNames;
        // Without a filter, playerNames stays null. populateViews calls contains on it, so that
        // path expects a filter to exist.
        if (filter != null) {
            playerNames = new ArrayList<>();
            // filterCards runs over the target state's history, and each returned Player
            // contributes its name.
            for (Player player : (List<Player>) filter.filterCards(((PlayerState) filter.target).history)) {
                playerNames.add(player.name);
            }
        } else {
            playerNames = null;
        }
        if (roster != null) {
            // The roster is refreshed before being handed to the controller and read for display.
            roster.refresh();
        }
        TurnController controller = new TurnController();
        controller.playerNames = playerNames;
        controller.roster = roster;
        controller.cardFormatter = this.viewModel.cardFormatter;
        controller.rankFormatter = this.viewModel.rankFormatter;
        controller.localeName = this.viewModel.localeName;
        controller.infoItems = this.viewModel.infoItems;
        this.turnController = controller;
    }

    /**
     * Populate the views for this round result.
     * @param view this view
     */
    private void populateViews(View view) {
        // Subclasses of MainFragment show the final result; every other instance is an
        // intermediate round.
        boolean isIntermediate = !(this instanceof MainFragment);
        gameOptions = getActivity().getSharedPreferences("Game Options", 0);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean loseByRankAndSuit = defaultPrefs.getBoolean("LOSE_BY_RANK_AND_SUIT", false);
        boolean knockingPlayerLoses = defaultPrefs.getBoolean("KNOCKING_PLAYER_LOSES", true);
        final PlayerRoster roster = (PlayerRoster) this.turnController.roster;
        final PlayerState state = PlayerState.INSTANCE;
        ArrayList rosterPlayers = (ArrayList) roster.players;
        RoundConfig roundHistory = state.history;

        // Sort the players of this round by their result, best first.
        CardFilter sortedFilter = new CardFilter();
        sortedFilter.target = roundHistory;
        // The two preference flags configure the TurnOrderComparator used both to sort and to
        // detect ties.
        sortedFilter.isFirstTurn = loseByRankAndSuit;
        sortedFilter.isBonusRound = knockingPlayerLoses;
        // Holds a copy of the roster's player list, so sorting does not reorder roster.players.
        sortedFilter.context = new ArrayList<>(9);
        for (Player player : (ArrayList<Player>) rosterPlayers) {
            ((ArrayList) sortedFilter.context).add(player);
        }
        Collections.sort((ArrayList) sortedFilter.context, new TurnOrderComparator(
                (RoundConfig) sortedFilter.target, sortedFilter.isFirstTurn, sortedFilter.isBonusRound));
        // The sort orders players ascending by the comparator, and the reverse puts the best
        // result first. An order A, B, C becomes C, B, A.
        Collections.reverse((ArrayList) sortedFilter.context);
        this.cardFilter = sortedFilter;

        // Create the layout parameter for the table.
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Shared by every cell of the cumulative table below.
        params.setMargins(5, 0, 5, 0);

        // Populate the table layout of this round result.
        final BaseActivity context = getActivity();
        final CardFilter cardFilter = this.cardFilter;
        final Object trc = this.turnController;
        final EnumFormatter cardFormatter = (EnumFormatter) ((TurnController) trc).cardFormatter;
        final EnumFormatter rankFormatter = (EnumFormatter) ((TurnController) trc).rankFormatter;
        final String localeName = (String) ((TurnController) trc).localeName;
        TableLayout tableLayout = view.findViewById(R.id.tableFinalResult);
        // One-based position of the current player in the sorted list.
        int currentRank = 0;
        for (Player player : (ArrayList<Player>) cardFilter.context) {
            currentRank++;
            final boolean isHuman = player.equals(roster.getHumanPlayer());
            // Create the table row.
            TableRow scoreRow = new TableRow(context);
            // Create the column for the player score.
            final double playerScore = player.hand.score();
            // Create the rank column for the player.
            TextView textPaneScore = new CellTextView(context, isHuman);
            String rankString;
            // A tied player gets a blank rank. For example, if the players in positions 2 and 3
            // compare equal, the rows read "1. ", "2. ", blank, "4. ".
            if (currentRank == 1) rankString = "1. ";
            else {
                // currentRank is one-based, so index currentRank - 2 is the previous row and
                // currentRank - 1 is this row.
                Player previousPlayer = (Player) ((ArrayList<?>) cardFilter.context).get(currentRank - 2);
                Player thisPlayer = (Player) ((ArrayList<?>) cardFilter.context).get(currentRank - 1);
                if (new TurnOrderComparator((RoundConfig) cardFilter.target, cardFilter.isFirstTurn, cardFilter.isBonusRound).compare(
                        previousPlayer,
                        thisPlayer
                ) == 0) {
                    rankString = "";
                } else {
                    rankString = currentRank + ". ";
                }
            }
            textPaneScore.setText(rankString);
            scoreRow.addView(textPaneScore);
            // Create the normal text view for the player name.
            TextView textPaneName = new InfoTextView(context, isHuman);
            textPaneName.setText(player.getDisplayName());
            TableRow.LayoutParams paramsName = new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            paramsName.setMargins(0, 0, 10, 0);
            textPaneName.setLayoutParams(paramsName);
            scoreRow.addView(textPaneName);
            float scale = context.getResources().getDisplayMetrics().density;
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float scaleWidthDp = metrics.widthPixels / metrics.density;
            // The card columns appear only on dense screens or screens at least 600dp wide. A
            // 1080px screen at density 3.0 qualifies through density. An 800px screen at density
            // 1.0 qualifies at 800dp. A 480px screen at density 1.5 (320dp) does not.
            if (scale > 1.75 || scaleWidthDp >= 600) {
                // Create the last three cards the player has in hand.
                for (int i = 0; i < 3; i++) {
                    CellTextView lastCardView = new CellTextView(context, isHuman);
                    // Reads the first three cards, so each hand must hold at least three.
                    final Suit cardSuit = ((Player) ((ArrayList<?>) cardFilter.context).get(currentRank - 1)).hand.getCard(i).suit;
                    if (cardSuit == Suit.HEARTS || cardSuit == Suit.DIAMONDS) {
                        // Below API 23 the context-based setTextAppearance is used to apply the
                        // red style; newer versions go through TextAppearanceCompat.
                        if (Build.VERSION.SDK_INT < 23)
                            lastCardView.setTextAppearance(context, R.style.normalText_red);
                        else TextAppearanceCompat.apply(lastCardView);
                        if (isHuman)
                            lastCardView.setTypeface(null, Typeface.BOLD);
                    }
                    lastCardView.setText(
                            player.hand.getCard(i).formatPair(localeName, cardFormatter, rankFormatter) + " "
                    );
                    scoreRow.addView(lastCardView);
                }
            }
            // Create the last column for the player score.
            TextView textPaneScore2 = new InfoTextView(context, isHuman);
            final String scoreString;
            // 33.0 and 31.0 each have their own string. Any other score is printed with a trailing
            // space and the point label, so 27.5 becomes "27.5 " followed by that label.
            if (playerScore == 33.0) {
                scoreString = context.getString(R.string.score_eighty_three);
            } else if (playerScore != 31.0) {
                StringBuilder scoreStringBuilder = TextBuilder.newBuilder(playerScore + " ");
                scoreStringBuilder.append(context.getString(R.string.score_point));
                scoreString = scoreStringBuilder.toString();
            } else {
                scoreString = context.getString(R.string.score_claim);
            }
            textPaneScore2.setText(scoreString);
            scoreRow.addView(textPaneScore2);
            // Create the column for the score announcement.
            TextView textPaneAnnouncement = new InfoTextView(context, isHuman);
            String announcementString;
            final RoundConfig history = state.history;
            // The shame text goes to the player recorded in the last history entry, and only when
            // the history is not empty.
            if (!history.empty && ((CardHolder) history.last()).card.equals(player)) {
                announcementString = context.getString(R.string.shame_card);
            } else {
                announcementString = "";
            }
            List<?> playerNames = (List<?>) ((TurnController) trc).playerNames;
            // A player named by the controller replaces the announcement. The text is player_first
            // if the shame text was set, and player_first_and_last otherwise.
            if (playerNames.contains(player.name)) {
                announcementString = context.getString(
                        !announcementString.equals("") ? R.string.player_first :
                        R.string.player_first_and_last
                );
            }
            textPaneAnnouncement.setText(announcementString);
            scoreRow.addView(textPaneAnnouncement);
            // Add the column to the table row.
            tableLayout.addView(scoreRow);
        }

        // Populate the table for the final result.
        final Context contextThis = getActivity();
        tableLayout = view.findViewById(R.id.tableCumulative);
        // Show the updated cumulative result.
        final List<Player> finalScores = new ArrayList<>(9);
        for (Player player : (ArrayList<Player>) roster.players) {
            finalScores.add(player);
        }
        // Only roster.players are sorted; the extras are appended afterwards from the last one to
        // the first.
        Collections.sort(finalScores, new CardComparator(3));
        final List<Player> extraPlayers = (ArrayList<Player>) roster.extras;
        for (int i = extraPlayers.size() - 1; i >= 0; i--) {
            finalScores.add(extraPlayers.get(i));
        }
        // Starts at 4.0 so the first row always gets a number.
        double previousPlayerStatus = 4.0;
        int rank = 0;
        for (Player player : finalScores) {
            // Create a new table row.
            rank++;
            TableRow finalRow = new TableRow(contextThis);
            // Create the rank text view with the player's cumulative rank.
            TextView textPaneCumulativeRank = new TextView(contextThis);
            textPaneCumulativeRank.setTextAppearance(contextThis, R.style.normalText);
            if (player.equals(roster.getHumanPlayer()))
                textPaneCumulativeRank.setTypeface(null, Typeface.BOLD);
            final int playerStatus = player.status;
            // A player shares the previous rank (blank cell) when both have the same status and it
            // is above -1. Statuses 0, 0, 2 show "1. ", blank, "3. ". A status of -1 always gets a
            // number.
            final String creatingString = playerStatus == previousPlayerStatus && playerStatus > -1 ? "" : rank + ". ";
            textPaneCumulativeRank.setText(creatingString);
            textPaneCumulativeRank.setLayoutParams(params);
            finalRow.addView(textPaneCumulativeRank);
            // Create the name view for the player.
            TextView textPaneCumulativeName = new TextView(contextThis);
            textPaneCumulativeName.setTextAppearance(contextThis, R.style.normalText);
            if (player.equals(roster.getHumanPlayer()))
                textPaneCumulativeName.setTypeface(null, Typeface.BOLD);
            textPaneCumulativeName.setText(player.getDisplayName());
            textPaneCumulativeName.setLayoutParams(params);
            finalRow.addView(textPaneCumulativeName);
            // Create the text view for the player's final status.
            TextView finalStatus = new TextView(contextThis);
            finalStatus.setTextAppearance(contextThis, R.style.normalText);
            if (player.equals(roster.getHumanPlayer()))
                finalStatus.setTypeface(null, Typeface.BOLD);
            final int status = player.status;
            String finalStatusString;
            // A status above 1 shows the number with the played-out text, 0 the winner text, and
            // below 0 the election-loser text. A status of exactly 1 falls through to the gone-out
            // text.
            if (status > 1) {
                finalStatusString = TextBuilder.newBuilder(player.status + " ")
                        .append(contextThis.getString(R.string.rank_played_out)).toString();
            } else if (status <= 0) {
                finalStatusString = contextThis.getString(
                        status == 0 ? R.string.rank_a_winner : R.string.rank_election_loser
                );
            } else {
                finalStatusString = TextBuilder.newBuilder(player.status + " ")
                        .append(contextThis.getString(R.string.rank_gone_out)).toString();
            }
            finalStatus.setText(finalStatusString);
            finalStatus.setLayoutParams(params);
            finalRow.addView(finalStatus);
            // Add the new final row to the table.
            tableLayout.addView(finalRow);
            // Saved so the next row can detect a shared rank.
            previousPlayerStatus = player.status;
        }

        // On the final result screen hide the primary button and show the secondary one.
        View viewPrimaryButton = view.findViewById(R.id.buttonNext);
        View viewSecondaryButton = view.findViewById(R.id.buttonNext2);
        // On the final screen the secondary button replaces the Next button.
        if (!isIntermediate) {
            viewPrimaryButton.setVisibility(View.GONE);
            viewSecondaryButton.setVisibility(View.VISIBLE);
        }

        // Prepare to show tips if it is set.
        final SharedPreferences sw;
        sw = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Tips are on unless disabled; TipDialog keeps its progress under the
        // "ResultScreenHintNumber" key with the controller's info items.
        if (sw.getBoolean("HINTS", true)) {
            BaseActivity fragmentActivity = getActivity();
            AlertDialog.Builder builderTip = new AlertDialog.Builder(fragmentActivity);
            SharedPreferences tipPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            new TipDialog(
                    builderTip,
                    tipPrefs,
                    sw,
                    "ResultScreenHintNumber",
                    (List) turnController.infoItems
            ).create().show();
        }

        // Show an indicator in the view if the straightToHand option is set.
        if (this.isStraightToHand) {
            // turn off the straightToHand option.
            this.isStraightToHand = false;
            // The first entry of the sorted list is the best result of the round.
            Player topPlayer = (Player) ((ArrayList<?>) this.cardFilter.context).get(0);
            String resultString = topPlayer.hand.score() == 31 ?
                    getActivity().getString(R.string.hand_announcement) :
                    getActivity().getString(R.string.initial_announcement);
            // Show the result string in the view.
            announcementView = (TextView) rootView.findViewById(R.id.announcement);
            // Skipped when the layout has no announcement view.
            if (announcementView != null) {
                announcementView.setText(topPlayer.getDisplayName() + resultString);
                // Starts fully transparent and fades in over 400 ms. EndAnimationAction(this, 24)
                // runs when the fade ends.
                announcementView.setAlpha(0.0f);
                announcementView.setVisibility(View.VISIBLE);
                announcementView.animate()
                        .alpha(1.0f)
                        .setDuration(400L)
                        .withEndAction(new EndAnimationAction(this, 24))
                        .start();
            }
        }
    }
}
