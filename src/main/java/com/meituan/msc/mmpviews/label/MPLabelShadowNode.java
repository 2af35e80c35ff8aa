/*
 * Forwards a touch on a label to a target LabelInfo node's view as a tap carrying the touch
 * coordinates. When the "for" prop is non-empty, the target is the first clickable LabelInfo,
 * across every root in the shadow node registry, whose getText equals that value. Otherwise it is
 * the first clickable LabelInfo found among this node's own descendants. The lookup runs on the
 * calling thread against shadow nodes, while view resolution and the tap are queued onto the UI
 * queue thread.
 */
package com.meituan.msc.mmpviews.label;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.annotations.ReactProp;

public class MPLabelShadowNode extends MPLayoutShadowNode {
    public String forTarget = "";

    @ReactProp(name = "for")
    public void setFor(Dynamic value) {
        // A non-empty value switches target lookup from this node's subtree to a search of the
        // whole registry.
        forTarget = MSCViewUtil.toJsString(value);
    }

    /**
     * Resolves the target LabelInfo node and, on the UI queue thread, dispatches
     * a tap event with the touch coordinates to the target's view.
     */
    public final void dispatchLabelTouch(final MotionEvent event) {
        // Shadow-tree lookup happens before queuing, so the Runnable works only with the LabelInfo
        // found here.
        final LabelInfo target = findTargetNode();
        if (target == null) return;

        final MSCContext context = getMSCContext();
        if (context == null) return;

        context.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                UIImplementation uiImpl = context.getUIImplementation();
                if (uiImpl == null) return;

                View targetView = uiImpl.resolveView(target.getIndex());
                // The touch is dropped silently unless the resolved view implements
                // LabelTapListener and reports tap enabled.
                if (!(targetView instanceof LabelTapListener)) return;

                LabelTapListener listener = (LabelTapListener) targetView;
                if (!listener.isTapEnabled()) return;

                // getX/getY are relative to the view that received the event, not to the target
                // view.
                LabelTapEvent labelEvent = new LabelTapEvent(target.getIndex(), targetView)
                        .setOffset(event.getX(), event.getY());
                listener.onTap(labelEvent);
            }
        });
    }

    private LabelInfo findTargetNode() {
        // For example, forTarget "a" searches all roots for clickable text "a", while forTarget ""
        // passes null so any clickable LabelInfo below this node matches.
        if (hasForTarget()) {
            return findInContext(getMSCContext(), forTarget);
        }
        return findDescendant(this, null);
    }

    /**
     * A null idOrSlot skips the text comparison, so only type and clickability are checked.
     */
    private static boolean matchesTarget(ShadowNode node, String idOrSlot) {
        if (!(node instanceof LabelInfo)) {
            return false;
        }
        LabelInfo labelInfo = (LabelInfo) node;
        if (!labelInfo.isClickable()) {
            return false;
        }
        if (idOrSlot != null) {
            if (!TextUtils.equals(labelInfo.getText(), idOrSlot)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pre-order depth-first: each child is tested before its subtree, and the parent itself is
     * never tested.
     */
    private static LabelInfo findDescendant(ShadowNode parent, String idOrSlot) {
        if (null == parent) {
            return null;
        }

        if (parent.getChildCount() == 0) {
            return null;
        }

        for (int i = 0; i < parent.getChildCount(); i++) {
            ShadowNode child = parent.getChildAt(i);

            if (matchesTarget(child, idOrSlot)) {
                return (LabelInfo) child;
            }
            LabelInfo result = findDescendant(child, idOrSlot);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Roots are scanned in registry order and the first match wins; a missing context, value, UI
     * implementation or registry yields null.
     */
    private static LabelInfo findInContext(MSCContext context, String ForTarget) {
        if (context != null && ForTarget != null) {
            UIImplementation uiImplementation = context.getUIImplementation();
            if (uiImplementation == null) {
                return null;
            }
            ShadowNodeRegistry shadowNodeRegistry = uiImplementation.shadowNodeRegistry;
            if (shadowNodeRegistry == null) {
                return null;
            } else {
                for (int i = 0; i < shadowNodeRegistry.getRootNodeCount(); i++) {
                    int rootNodeTag = shadowNodeRegistry.getRootTag(i);
                    ShadowNode rootNode = shadowNodeRegistry.getNode(rootNodeTag);
                    LabelInfo found = findDescendant(rootNode, ForTarget);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only "" counts as absent; a null forTarget returns true here and then findInContext returns
     * null, with no fallback to the subtree.
     */
    private boolean hasForTarget() {
        return !TextUtils.equals("", forTarget);
    }
}
