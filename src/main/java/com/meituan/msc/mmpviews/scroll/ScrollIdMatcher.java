package com.meituan.msc.mmpviews.scroll;

import com.meituan.msc.uimanager.ShadowNode;

/**
 * Finds the node that a scroll-into-view target names: the target is an element id.
 */
public final class ScrollIdMatcher {

    private ScrollIdMatcher() {
    }

    /**
     * Tag of the first node, depth first from node itself, whose element id equals target; -1
     * when there is none.
     */
    public static int matchIndex(String target, ShadowNode node) {
        if (node == null || target == null) {
            return -1;
        }
        if (target.equals(node.getElementId())) {
            return node.getReactTag();
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            int tag = matchIndex(target, node.getChildAt(i));
            if (tag > 0) {
                return tag;
            }
        }
        return -1;
    }
}
