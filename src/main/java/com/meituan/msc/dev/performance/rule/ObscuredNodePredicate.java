/*
 * Holds the state shared across one ancestor walk started by ObscuredNodeRule.matches. That state
 * is the node whose later siblings are checked next, the bounds under test, and the flag that
 * marks the node as obscured. Each test call forwards to checkCoveringNodes, which moves the node
 * reference up to the ancestor it just handled.
 */
package com.meituan.msc.dev.performance.rule;

import android.graphics.Rect;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

class ObscuredNodePredicate implements Predicate<TreeNode<ViewInfo2>> {
    private final AtomicReference<TreeNode<ViewInfo2>> nodeReference;
    private final Rect nodeRect;
    private final AtomicBoolean obscuredFlag;

    ObscuredNodePredicate(AtomicReference<TreeNode<ViewInfo2>> nodeReference,
            Rect nodeRect,
            AtomicBoolean obscuredFlag) {
        this.nodeReference = nodeReference;
        this.nodeRect = nodeRect;
        this.obscuredFlag = obscuredFlag;
    }

    @Override
    public boolean test(TreeNode<ViewInfo2> ancestor) {
        return ObscuredNodeRule.checkCoveringNodes(nodeReference, nodeRect, obscuredFlag, ancestor);
    }
}
