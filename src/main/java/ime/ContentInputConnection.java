/*
 * Wraps an InputConnection so that committed content reaches a CommitListener first. On API 25 and
 * later, a non-null InputContentInfo is wrapped before it is handed over; otherwise the listener
 * gets null. If the listener returns false, the wrapped connection handles the commit.
 */
package ime;

import listeners.CommitListener;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import compat.AnimationCallback;

public final class ContentInputConnection extends InputConnectionWrapper {

	public final CommitListener callback;
	
	public ContentInputConnection (InputConnection inputConnection, CommitListener commit) {
		super(inputConnection, false);
		callback=commit;
	}
	
	@Override
	public boolean commitContent ( InputContentInfo inputContentInfo, int flags, Bundle opts ) {
		AnimationCallback contentInfo=null;
		if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25)
			contentInfo = new AnimationCallback(new ContentInfoWrapper(inputContentInfo),16);
		if (this.callback.onCommitContent(contentInfo, flags, opts))
			return true;
		return super.commitContent(inputContentInfo, flags, opts);
	}
}
