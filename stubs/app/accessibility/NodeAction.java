// Stand-in for AndroidX AccessibilityNodeInfoCompat.AccessibilityActionCompat (the scroll actions).
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class NodeAction {
    /**
     * Only four scroll actions exist in this stub, while AndroidX defines many more.
     */
    public static final NodeAction ACTION_SCROLL_BACKWARD = new NodeAction(AccessibilityAction.ACTION_SCROLL_BACKWARD),
            ACTION_SCROLL_UP = new NodeAction(AccessibilityAction.ACTION_SCROLL_UP),
            ACTION_SCROLL_FORWARD = new NodeAction(AccessibilityAction.ACTION_SCROLL_FORWARD),
            ACTION_SCROLL_DOWN = new NodeAction(AccessibilityAction.ACTION_SCROLL_DOWN);
    final AccessibilityAction action;

    private NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
