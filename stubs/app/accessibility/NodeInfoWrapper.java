// Stand-in for AndroidX AccessibilityNodeInfoCompat.
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;
    /** The virtual descendant id of the parent (-1 for none). */
    public int parentId = -1;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setClassName(String name) {
        nodeInfo.setClassName(name);
    }

    public void addAction(NodeAction action) {
        nodeInfo.addAction(action.action);
    }
}
