package com.meituan.android.recce.views.base;

import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;

/**
 * Sits between shadow nodes and the UI operation queue during layout dispatch. Recce creates a
 * native view for every node, so layout updates go straight to the queue, and forcing a node to be
 * non-layout-only only clears its layout-only flag.
 */
public class RecceNativeViewHierarchyOptimizer {

    private final RecceUIViewOperationQueue mUIViewOperationQueue;

    public RecceNativeViewHierarchyOptimizer(RecceUIViewOperationQueue uiViewOperationQueue) {
        mUIViewOperationQueue = uiViewOperationQueue;
    }

    public void handleUpdateLayout(RecceShadowNode node) {
        mUIViewOperationQueue.enqueueUpdateLayout(
                node.getRootTag(),
                node.getParent().getReactTag(),
                node.getReactTag(),
                node.getScreenX(),
                node.getScreenY(),
                node.getScreenWidth(),
                node.getScreenHeight());
    }

    public void handleForceViewToBeNonLayoutOnly(RecceShadowNode node) {
        if (node.isLayoutOnly()) {
            node.setIsLayoutOnly(false);
        }
    }
}
