/*
 * Shows the game setup screen. onViewCreated fills the name, player count and difficulty fields
 * from the "Game Options" preferences and wires their click listeners. The start button hands the
 * fragment to ActionClickListener kind 0, which reads nameField, savedName, prefs, playerCount and
 * difficulty. onStart records first runs and may show an analytics consent dialog, onResume shows
 * the action bar again and unlocks the drawer, and onDestroyView drops the view references.
 */
package app.screens;

import app.game.AnalyticsConsentListener;
import app.game.ValueTriple;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import appcompat.DecorActionBar;
import compat.CompatAlertDialog;
import compat.DialogParams;

import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;

import dialogs.DialogBuilder;

import enums.EnumOrdinals;

import optional.Maybe;


import java.util.Arrays;
import java.util.List;

public class GameSetupFragment extends Fragment {

    public SharedPreferences prefs;

    public EditText nameField;
    public String savedName;
    /**
     * Set in onCreateView and used by onViewCreated and by the reserved-name message in
     * ActionClickListener; null after onDestroyView.
     */
    public View rootView;
    public Integer playerCount = 3;
    /**
     * 1-based index into difficulties_array; for example, difficulty 2 shows element 1 of the
     * array.
     */
    public Integer difficulty = 1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.game_setup, container, false);

        getActivity().getCompatActionBar().setTitle(R.string.title_main);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        this.nameField = null;
        this.rootView = null;
        // Setting mCalled takes the place of the super call, whose completion the fragment manager
        // checks after each lifecycle method.
        mCalled = true;
    }

    @Override
    public final void onResume() {
        mCalled = true;
        Main mainActivity = (Main) getActivity();

        // Change the action bar back to actionbar
        DecorActionBar actionBar = mainActivity.getCompatActionBar();
        // If the action bar is flagged as hidden, the flag is cleared before updateVisibility so
        // the bar is shown again.
        if (actionBar.hiddenByApp) {
            actionBar.hiddenByApp = false;
            actionBar.updateVisibility(false);
        }

        // enable the navigation menu
        mainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public final void onStart() {
        mCalled = true;
        Context context = getActivity();
        // The helper bundles the context, the game options and the default preferences, and is
        // handed to the listeners of both analytics dialog buttons.
        ValueTriple firstRunHelper = new ValueTriple(2, false);
        firstRunHelper.third = context;
        SharedPreferences gameOptions = context.getSharedPreferences("Game Options", 0);
        firstRunHelper.second = gameOptions;
        firstRunHelper.first = PreferenceManager.getDefaultSharedPreferences(context);
        int runKind;
        // On a first run, the default preference NEW_CARDS_ON_789 is set to false and the first
        // run is over.
        if (gameOptions.getBoolean("isFirstRun", true)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("NEW_CARDS_ON_789", false);
            editor.commit();
            gameOptions.edit().putBoolean("isFirstRun", false).commit();
            // runKind 1 marks a first run; otherwise it is 2 while firstRunVersion3.2 is missing
            // or true, and 3 once that flag is false.
            runKind = 1;
        } else {
            runKind = gameOptions.getBoolean("firstRunVersion3.2", true) ? 2 : 3;
        }
        // Only ordinal 1 builds the analytics dialog; ordinal 0 and any other ordinal give an
        // empty Maybe, and no dialog is shown.
        int runOrdinal = EnumOrdinals.ordinal(runKind);
        Maybe startDialog;
        if (runOrdinal != 0) {
            if (runOrdinal != 1) {
                startDialog = new Maybe((Object) null);
            } else {
                // first start since version 3.2
                DialogBuilder builder = new DialogBuilder(context);
                String title = context.getString(R.string.analytics_title);
                DialogParams params = (DialogParams) builder.params;
                params.title = title;
                params.message = Html.fromHtml(context.getString(R.string.analytics_message));
                String positiveText = context.getString(R.string.analytics_yes);
                AnalyticsConsentListener positiveListener = new AnalyticsConsentListener(firstRunHelper, 1);
                params.positiveText = positiveText;
                params.positiveListener = positiveListener;
                String negativeText = context.getString(R.string.analytics_no);
                AnalyticsConsentListener negativeListener = new AnalyticsConsentListener(firstRunHelper, 0);
                params.negativeText = negativeText;
                params.negativeListener = negativeListener;
                CompatAlertDialog createdDialog = builder.create();
                startDialog = new Maybe(createdDialog);
            }
        } else {
            startDialog = new Maybe((Object) null);
        }
        // The message view is looked up after show, once the dialog's views exist, and is given
        // LinkMovementMethod so links in the HTML message respond to taps.
        if (!startDialog.absent) {
            CompatAlertDialog shownDialog = (CompatAlertDialog) startDialog.get();
            shownDialog.show();
            TextView textView = (TextView) shownDialog.findViewById(android.R.id.message);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Load the default values from the configuration file
        prefs = getActivity().getSharedPreferences("Game Options",
                Context.MODE_PRIVATE);

        // load the default user name
        this.nameField = (EditText) rootView.findViewById(R.id.etName);
        // The saved name, or the literal default here, becomes the field's hint. The field itself
        // starts empty, which ActionClickListener treats as keeping this name.
        this.savedName = prefs.getString("HUMAN_PLAYER_NAME", "Flaggy");
        this.nameField.setHint(this.savedName);

        // load the player count
        this.playerCount = prefs.getInt("playerCount", 3);
        EditText playerCountInput = rootView.findViewById(R.id.etPlayerCount);
        playerCountInput.setText(Integer.toString(this.playerCount));
        playerCountInput.setOnClickListener(new DialogOpenClickListener(this, 0));

        // setup the different difficulties
        if (prefs.getBoolean("isFirstRun", true))
            this.difficulty = prefs.getInt("difficultyLevel", 1);
        else
            this.difficulty = prefs.getInt("difficultyLevel", 2);

        // create the dialog button for the difficulty
        List<String> difficultiesArray = Arrays.asList(getResources().getStringArray(R.array.difficulties_array));
        EditText difficultyInput = rootView.findViewById(R.id.etDifficulty);
        difficultyInput.setText(difficultiesArray.get(this.difficulty - 1));
        difficultyInput.setOnClickListener(new DialogOpenClickListener(this, 1));

        // register the start button callback
        Button startGameButton = rootView.findViewById(R.id.btnStartGame);
        startGameButton.setOnClickListener(new ActionClickListener(this, 0));
    }
}
