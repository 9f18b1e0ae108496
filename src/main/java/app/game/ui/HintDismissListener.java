package app.game.ui;

import android.content.DialogInterface;

/**
 * A listener class for when the user clicks on a button from
 * the dialog displayed at the beginning of the round.
 *
 *
 */
public final class HintDismissListener implements DialogInterface.OnClickListener {

    /** A reference to the fragment containing the calling object */
    public final GameFragment fragment;

    public HintDismissListener(GameFragment f) {
        this.fragment = f;
    }

    /**
     * Stores HINTS as false so the hint dialog is not shown again. commit writes synchronously on
     * the calling thread.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameFragment self = fragment;
        self.prefsEditor = self.prefs.edit();
        self.prefsEditor.putBoolean("HINTS", false);
        self.prefsEditor.commit();
    }

}
