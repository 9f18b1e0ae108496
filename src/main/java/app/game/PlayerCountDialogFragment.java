/*
 * Dialog for choosing the number of players with a NumberPicker. Each picker change updates
 * playerCount, the done button hands off to a DialogButtonListener and cancel does nothing.
 * onAttach requires the hosting activity to implement PlayerCountDialogListener.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import compat.DialogParams;
import dialogs.DialogBuilder;

public final class PlayerCountDialogFragment extends DialogFragment {
	
	public int playerCount;
	public PlayerCountDialogListener listener;
	
	@Override
	public final Dialog onCreateDialog() {
		
		NumberPicker numberPicker = new NumberPicker(getActivity());
		
		// Counts run from 2 to 9, and the picker opens on the current playerCount, so that value
		// should lie in this range before the dialog is created.
		numberPicker.setMinValue(2);
		numberPicker.setMaxValue(9);
		numberPicker.setValue(playerCount);
		numberPicker.setOnValueChangedListener(new PlayerCountPickerListener(this));
		
		DialogBuilder builder = new DialogBuilder(getActivity());
		DialogParams params = (DialogParams) builder.params;
		params.view = numberPicker;
		params.title = params.context.getText(R.string.choose_player_count_label);
		params.positiveText = params.context.getText(R.string.choose_dialog_done_button);
		params.positiveListener = new DialogButtonListener(this, 1);
		params.negativeText = params.context.getText(R.string.cancel);
		params.negativeListener = new NoOpDialogClickListener();
		
		return builder.create();
	}
	
	@Override
	public final void onAttach(final Context context) {
		super.onAttach(context);
		try {
			// A host activity that does not implement the listener fails here with a clearer
			// message.
			listener = (PlayerCountDialogListener) getActivity();
		} catch (final ClassCastException e) {
			throw new ClassCastException("Activity must implement PlayerCountDialogListener");
		}
	}
}
