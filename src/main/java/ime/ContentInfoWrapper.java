/*
 * Adapts an InputContentInfo to the ContentInfo2 interface, forwarding each getter and
 * requestPermission to it. One constructor casts an existing object, which must be an
 * InputContentInfo, and the other builds a new one from the URIs and a description.
 */
package ime;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentInfo2 {

	public final InputContentInfo info;

	public ContentInfoWrapper(Object oo) {
		info=(InputContentInfo)oo;
	}
	
	public ContentInfoWrapper (Uri contentUri,ClipDescription description,Uri linkUri) {
        info=new InputContentInfo(contentUri,description,linkUri);
    }
	@Override
	public Object unwrap () {
		return info;
	}

	@Override
	public Uri getContentUri () {
		return info.getContentUri();
	}

	@Override
	public void requestPermission () {
		info.requestPermission();
	}

	@Override
	public Uri getLinkUri () {
		return info.getLinkUri();
	}

	@Override
	public ClipDescription getDescription () {
		return info.getDescription();
	}
}
