/*
 * Must be shown as a child of GameSetupFragment, because DialogButtonListener kind 0 casts the
 * parent to that type when a row is tapped.
 */
package app.game;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import de.valtevel.schwimmendeluxe.R;

/** Lets the setup screen (the parent fragment) pick the difficulty from the list of levels. */
public final class DifficultyDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog() {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.choose_difficulty_label)
                .setItems(R.array.difficulties_array, new DialogButtonListener(this, 0)).create();
    }
}
