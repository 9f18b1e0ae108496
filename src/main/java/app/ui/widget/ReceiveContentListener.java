/*
 * Inserts clip items into a TextView's Editable when the payload source is not 2. Flag bit 1
 * decides whether each item is coerced to plain or styled text. The first non-null item replaces
 * the current selection, and later items follow it, each after a newline. Returns null after
 * handling the clip, or the unchanged payload for source 2.
 */
package app.ui.widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import compat.ContentInfoWrapper;
import app.view.ContentPayload;
import app.view.ContentReceiver;

/**
 * Inserts received clip content into a {@link TextView}, replacing the
 * current selection.
 **/
public final class ReceiveContentListener implements ContentReceiver {

    public final ContentPayload onReceiveContent(View view, ContentPayload payload) {

        if(Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        if(payload.content.getSource() == 2)
            return payload;

        ContentInfoWrapper contentInfo = payload.content;
        ClipData clip = contentInfo.getClip();
        int flags = contentInfo.getFlags();
        TextView edt = (TextView)view;
        // Requires a TextView whose text is Editable; any other view or text type makes the cast
        // fail.
        Editable txt = (Editable) edt.getText();
        boolean copied = false;
        Context context = edt.getContext();
        final int N = clip.getItemCount();
        for (int i = 0; i < N; i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            // Flag 1 requests plain text
            if ((flags & 1) != 0) {
                CharSequence itemText = item.coerceToText(context);
                // Converting a Spanned to a String drops its styling.
                text = (itemText instanceof Spanned) ? ((Spanned) itemText).toString() : itemText;
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text == null) {
                continue;
            }
            if (!copied) {
                copied = true;
                // A missing selection reads as -1 and is clamped to 0; start 5 and end 2 become
                // the range 2 to 5.
                int start = Math.max(0, Selection.getSelectionStart(txt));
                int end = Math.max(0, Selection.getSelectionEnd(txt));
                int selStart = Math.max(0, Math.min(start, end));
                int selEnd = Math.max(0, Math.max(start, end));
                Selection.setSelection(txt, selEnd);
                txt.replace(selStart, selEnd, text);
            } else {
                // The selection end is read again after the newline is inserted, so the item goes
                // after it.
                txt.insert(Selection.getSelectionEnd(txt), "\n");
                txt.insert(Selection.getSelectionEnd(txt), text);
            }
        }
        return null;
    }
}
