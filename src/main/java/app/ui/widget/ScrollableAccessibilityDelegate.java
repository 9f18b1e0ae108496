/*
 * Adjusts accessibility events, node info and actions according to the type fixed at construction.
 * Type 0 makes a NestedScrollView report as a ScrollView, with its scroll position, scroll actions
 * and page-sized scrolling. Type 1 detaches nodes that DrawerLayout does not include, and type 3
 * marks nodes not scrollable. Type 2 and any other value clear collection info. Node info always
 * passes through originalDelegate first, and performAccessibilityAction defers to the base class
 * for every type except 0.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.accessibility.NodeAction;
import app.accessibility.NodeInfoWrapper;
import app.view.AccessibilityDelegateBase;

/**
 * Accessibility delegate whose behaviour depends on its type.
 */
public final class ScrollableAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int type;

    public ScrollableAccessibilityDelegate(int type) { this.type = type; }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // The base class fills the event first; only type 0 adds to it.
        super.onInitializeAccessibilityEvent(host, event);
        switch (type) {
            case 0:
                NestedScrollView nsvHost = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                event.setScrollable(nsvHost.getScrollRange() > 0);
                event.setScrollX(nsvHost.getScrollX());
                event.setScrollY(nsvHost.getScrollY());
                event.setMaxScrollX(nsvHost.getScrollX());
                // The maximum vertical scroll is the full scroll range, so positions from 0 to
                // that range are reported.
                event.setMaxScrollY(nsvHost.getScrollRange());

                break;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        switch (type) {
            case 0:
                /* NestedScrollView is scrolling */
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                NestedScrollView nsvHost = (NestedScrollView) host;
                info.setClassName(ScrollView.class.getName());
                // A disabled view keeps the class name but gets no scrollable flag and no scroll
                // actions.
                if (!nsvHost.isEnabled()) {
                    break;
                }
                int scrollRange = nsvHost.getScrollRange();
                if (scrollRange > 0) {
                    nodeInfo.setScrollable(true);
                    // With range 300, scrollY 0 adds only forward and down, scrollY 300 adds only
                    // backward and up, and any value in between adds all four.
                    if (nsvHost.getScrollY() > 0) {
                        info.addAction(NodeAction.ACTION_SCROLL_BACKWARD);
                        info.addAction(NodeAction.ACTION_SCROLL_UP);
                    }
                    if (nsvHost.getScrollY() < scrollRange) {
                        info.addAction(NodeAction.ACTION_SCROLL_FORWARD);
                        info.addAction(NodeAction.ACTION_SCROLL_DOWN);
                    }
                }
                break;
            case 1:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                if (!DrawerLayout.includeChildForAccessibility(host)) {
                    // Detach the node from its parent
                    info.parentId = -1;
                    nodeInfo.setParent(null);
                }
                break;
            case 2:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                nodeInfo.setCollectionInfo(null);
                break;
            case 3:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                nodeInfo.setScrollable(false);
                break;
            default:
                originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                nodeInfo.setCollectionInfo(null);
                break;
        }

    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (type) {
            // Actions the base class handles take precedence over the page scrolling below.
            case 0: {
                /* NestedScrollView is scrolling */

                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }
                NestedScrollView nsvHost = (NestedScrollView) host;
                if (!nsvHost.isEnabled()) {
                    return false;
                }

                int viewportHeight = nsvHost.getHeight();
                // An untransformed view's visible rect replaces the full height; if the view is
                // fully clipped, getGlobalVisibleRect returns false and the full height is kept.
                final Rect view_rect = new Rect();

                // Use the visible part of the view when it is clipped.
                if (nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(view_rect))
                    viewportHeight = view_rect.height();

                switch (action) {
                    case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                        // fall through
                    case android.R.id.accessibilityActionScrollDown: {
                        // A page is the viewport less vertical padding: a height of 800 with 16 px
                        // padding on each side gives 768. From scrollY 100 with range 500, the
                        // target is min(868, 500) = 500.
                        final int targetScrollDelta = viewportHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop();
                        int targetScrollY = Math.min(nsvHost.getScrollY() + targetScrollDelta, nsvHost.getScrollRange());
                        // Returning false at the end of the range reports that no scroll took
                        // place.
                        if (targetScrollY == nsvHost.getScrollY()) {
                            return false;
                        }
                        // The horizontal delta brings scrollX back to 0 while scrolling
                        // vertically.
                        nsvHost.smoothScrollBy(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), true);
                        return true;
                    }
                    case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                        // fall through
                    case android.R.id.accessibilityActionScrollUp: {
                        final int targetScrollDelta = viewportHeight - nsvHost.getPaddingBottom() - nsvHost.getPaddingTop();
                        // From scrollY 100, a 768 page gives max(-668, 0) = 0, the top.
                        int targetScrollY = Math.max(nsvHost.getScrollY() - targetScrollDelta, 0);
                        if (targetScrollY == nsvHost.getScrollY()) {
                            return false;
                        }
                        nsvHost.smoothScrollBy(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), true);
                        return true;
                    }
                    // Type 0 handles no other actions.
                    default:
                        return false;
                }
            }

            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
