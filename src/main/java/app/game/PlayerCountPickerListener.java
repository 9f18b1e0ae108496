/*
 * Copies each NumberPicker change into the dialog fragment's playerCount, so it holds the last
 * value the user scrolled to.
 */
package app.game;

import android.widget.NumberPicker;

public final class PlayerCountPickerListener implements NumberPicker.OnValueChangeListener {
	
	public final PlayerCountDialogFragment fragment;
	
	public PlayerCountPickerListener(PlayerCountDialogFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		fragment.playerCount = newVal;
	}
}
