/*
 * Shows a long toast with the sign-in string whenever an operation result arrives that is not
 * null; a null result shows nothing.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.app.Activity;
import android.widget.Toast;

import appcompat.BaseActivity;
import listeners.ResultListener;
import results.OperationResult;

public final class ResultToastCallback implements ResultListener {
	
	public final Activity activity;
	
	public ResultToastCallback(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResult(OperationResult result) {
		if (result != null) {
			Toast.makeText(activity, R.string.sign_in, Toast.LENGTH_LONG).show();
		}
	}
}
