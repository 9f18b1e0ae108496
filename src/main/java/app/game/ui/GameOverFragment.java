/*
 * Shows the end-of-game screen, records the finished game in the "Overall Statistics" preferences
 * and plays a result sound. onAttach stores the activity, and onViewCreated relies on it.
 * onViewCreated gets a FinalPresenter built from the parent GameFragment's fields. It then updates
 * the per-difficulty counters, picks the background and sound from the result, and binds the back
 * button. The MediaPlayer belongs to this fragment: it is released when a new sound starts and
 * again in onPause.
 */
package app.game.ui;

import de.valtevel.schwimmendeluxe.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.presenter.FinalPresenterFactory;

import androidx.lifecycle.ViewModelProvider;

import app.presenter.FinalPresenter;

import app.board.PlayerRoster;
import app.cards.model.PlayerState;
import app.game.GameFragment;
import app.screens.ActionClickListener;

import app.text.Messages;

import app.util.TextBuilder;

/**
 * Fragment showing the result of the game.
 */
public class GameOverFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated uses it for preferences, resources
     * and MediaPlayer.create, so the fragment must be attached by then.
     */
    public Activity activity;

    public FinalPresenter viewModel;

    public View rootView;

    /**
     * Copied from the presenter's playerState.turnCount; TextBuilder.ordinal of this value selects
     * both the background and the sound.
     */
    public int resultType;

    /**
     * Only non-null while a sound is loaded; releaseSoundPlayer nulls it, so a second release does
     * nothing.
     */
    public MediaPlayer soundPlayer;

    public boolean straightToHand;

    public final GameOverObserver screenObserver =
            new GameOverObserver(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.final_base, container, false);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        viewModel = null;
        // Setting mCalled marks the lifecycle callback as completed, which the fragment framework
        // checks after each callback.
        mCalled = true;
    }

    @Override
    public final void onDestroyView() {
        rootView = null;
        mCalled = true;
    }

    @Override
    public final void onDetach() {
        activity = null;
        mCalled = true;
    }

    @Override
    public final void onPause() {
        // Stops and frees the sound whenever the screen leaves the foreground.
        releaseSoundPlayer();
        mCalled = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        GameFragment parent = (GameFragment) mParentFragment;
        // The factory receives the parent GameFragment's state, so mParentFragment must be a
        // GameFragment. ViewModelProvider scoped to this fragment returns the same presenter after
        // a configuration change.
        viewModel = (FinalPresenter) new ViewModelProvider(this,
                new FinalPresenterFactory(parent.presenter, parent.actionMap, parent.game, parent.rules, parent.gameState,
                        parent.difficultyLevel, parent.nameStore, parent.statsStore, parent.localeName,
                        parent.infoItems, parent)).get(FinalPresenter.class);
        // Set the sound player.
        soundPlayer = viewModel.soundPlayer;
        // Update the statistics for this round.
        SharedPreferences statsStore = activity.getSharedPreferences("Overall Statistics", 0);
        final PlayerRoster roster = viewModel.roster;
        // A null roster gives a player count of 0, and the human cannot count as crowned.
        int playerCount = roster != null ? roster.countAll() : 0;
        // A crown win is counted only when the human player's status is exactly 3.
        boolean humanHasWon = roster != null && roster.getHumanPlayer().status == 3;
        int difficulty = viewModel.difficulty;
        final String keyGamesPlayed;
        final String keyGamesWon;
        final String keyGamesCrowned;
        // Each difficulty writes its own key family, and the player count is folded into every
        // key. For example, difficulty 2 with 4 players and difficulty 3 with 4 players update
        // separate counters.
        switch (difficulty) {
            case 1:
                keyGamesPlayed = Messages.join(playerCount, "EASY_GAMES_WITH_", "_PLAYERS");
                keyGamesWon = Messages.join(playerCount, "EASY_WON_WITH_", "_PLAYERS");
                keyGamesCrowned = Messages.join(playerCount, "EASY_CROWN_WON_WITH_", "_PLAYERS");
                break;
            case 2:
                keyGamesPlayed = Messages.join(playerCount, "GAMES_WITH_", "_PLAYERS");
                keyGamesWon = Messages.join(playerCount, "WON_WITH_", "_PLAYERS");
                keyGamesCrowned = Messages.join(playerCount, "CROWN_WON_WITH_", "_PLAYERS");
                break;
            case 3:
                keyGamesPlayed = Messages.join(playerCount, "TOUGH_GAMES_WITH_", "_PLAYERS");
                keyGamesWon = Messages.join(playerCount, "TOUGH_WON_WITH_", "_PLAYERS");
                keyGamesCrowned = Messages.join(playerCount, "TOUGH_CROWN_WON_WITH_", "_PLAYERS");
                break;
            default:
                // Difficulties other than 1, 2 or 3 stop here before any statistics are written.
                throw new AssertionError("Can't happen!");
        }
        int gamesPlayed = statsStore.getInt(keyGamesPlayed, 0);
        int gamesWon = statsStore.getInt(keyGamesWon, 0);
        int gamesCrowned = statsStore.getInt(keyGamesCrowned, 0);
        SharedPreferences.Editor editor = statsStore.edit();
        // Games played goes up for every finished game, whatever the result.
        editor.putInt(keyGamesPlayed, gamesPlayed + 1);
        PlayerState rules = viewModel.playerState;
        // The won counter goes up unless turnCount is 3; a null playerState skips it.
        if (rules != null && rules.turnCount != 3) {
            editor.putInt(keyGamesWon, gamesWon + 1);
        }
        if (humanHasWon) editor.putInt(keyGamesCrowned, gamesCrowned + 1);
        // commit writes synchronously, so the counters are stored before the screen continues.
        editor.commit();

        // Get the game result.
        this.resultType = viewModel.playerState.turnCount;

        // Check whether the fragment was started straight to the hand.
        this.straightToHand = mArguments.getBoolean("StraightToTheHand");

        // Set the background according to the game result.
        ViewGroup base = view.findViewById(R.id.baseVertical);
        int bgResource;
        // Only ordinals 0, 1 and 2 have a background; anything else throws.
        switch (TextBuilder.ordinal(resultType)) {
            case 0:
                bgResource = R.drawable.scrollalwayslose;
                break;
            case 1:
                bgResource = R.drawable.scrollexit;
                break;
            case 2:
                bgResource = R.drawable.scrollalwayswin;
                break;
            default:
                throw new AssertionError("Can't happen!");
        }
        base.setBackground(activity.getResources().getDrawable(bgResource));

        // Set the sound effect according to the game result.
        final SharedPreferences defaultPrefs;
        boolean bResult = true;
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Sound effects are on unless the user turned them off.
        boolean soundEffects = defaultPrefs.getBoolean("SOUND_EFFECTS", bResult);
        if (soundEffects) {
            // Frees any previous player first, so at most one sound is held at a time.
            releaseSoundPlayer();
            MediaPlayer mp = null;
            // MediaPlayer.create returns null when the resource cannot be prepared, and exceptions
            // are swallowed. In both cases no sound plays.
            try {
                switch (TextBuilder.ordinal(resultType)) {
                    case 0:
                        mp = MediaPlayer.create(activity, R.raw.you_lose);
                        break;
                    case 1:
                        mp = MediaPlayer.create(activity, R.raw.you_won);
                        break;
                    case 2:
                        mp = MediaPlayer.create(activity, R.raw.congratulations);
                        break;
                }
            } catch (Exception e) {
                // Ignored
            }
            // An unmatched ordinal leaves mp null, which the null check below turns into silence.
            soundPlayer = mp;
            if (soundPlayer != null) soundPlayer.start();
        }

        // Bind the button
        ((Button) rootView.findViewById(R.id.buttonBack)).setOnClickListener(
                new ActionClickListener(this, 3)
        );
    }

    /**
     * Release the sound player.
     */
    public final void releaseSoundPlayer() {
        if (soundPlayer != null) {
            // stop is only valid while playing. reset and release then free the native resources,
            // and nulling the field makes the next call a no-op.
            if (soundPlayer.isPlaying()) soundPlayer.stop();
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        // Stored for onViewCreated, which runs after attachment.
        this.activity = activity;
    }

}
