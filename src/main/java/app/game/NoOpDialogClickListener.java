/*
 * A dialog button listener whose click handler does nothing.
 */
package app.game;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
