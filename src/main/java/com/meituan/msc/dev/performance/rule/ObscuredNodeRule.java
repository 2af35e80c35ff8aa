/*
 * Flags a node when traversing, with ClipRectPredicate, a later sibling subtree of the node or of
 * one of its ancestors sets the shared obscured flag. The check uses child order only. A flagged
 * node's whole subtree is then traversed with NodeMatcherPredicate.
 */
package com.meituan.msc.dev.performance.rule;

import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 被其他节点覆盖，然后被剪裁了的节点
 */
public final class ObscuredNodeRule extends PerformanceRule {
    static {
        Paladin.record(2264472557654719868L);
    }

    /**
     * Atomic holders serve as mutable cells, so the predicate objects can update the current node
     * and the flag across separate calls.
     */
    @Override
    public boolean matches(TreeNode<ViewInfo2> node) {
        Rect nodeRect = node.value.bounds;
        AtomicReference<TreeNode<ViewInfo2>> currentNodeRef = new AtomicReference<>(node);
        AtomicBoolean obscuredFlag = new AtomicBoolean(false);
        // todo: 判断是否为绝对定位、z-index是否生效等
        // todo: 判断祖先，如果是绝对定位，且不被遮挡，且不被祖先裁剪，则这个节点也不会被覆盖
        // todo: visible:true则远处的覆盖很大的节点不能裁剪
        node.visitAncestors(new ObscuredNodePredicate(currentNodeRef, nodeRect, obscuredFlag));
        if (obscuredFlag.get()) {
            node.traverse(new NodeMatcherPredicate(this));
            return true;
        }
        return false;
    }

    /**
     * The ancestor must hold the current node as a direct child, or a RuntimeException naming it
     * is thrown. Only siblings after it are checked; for example, a node at index 1 of 3 children
     * checks only index 2. Returns true once the flag is set. Otherwise it moves the current node
     * up to this ancestor, so the next call checks that ancestor's later siblings.
     */
    public static boolean checkCoveringNodes(final AtomicReference<TreeNode<ViewInfo2>> currentNodeRef,
            final Rect nodeRect,
            final AtomicBoolean obscuredFlag,
            final TreeNode<ViewInfo2> ancestor) {
        TreeNode<ViewInfo2> currentNode = currentNodeRef.get();
        int index = ancestor.children.indexOf(currentNode);
        if (index == -1) {
            throw new RuntimeException("未找到节点: " + currentNodeRef.get().value);
        }
        for (int i = index + 1; i < ancestor.getChildCount(); i++) {
            TreeNode<ViewInfo2> child = ancestor.getChild(i);
            child.traverse(new ClipRectPredicate(nodeRect, obscuredFlag));
            if (obscuredFlag.get()) {
                return true;
            }
        }
        currentNodeRef.set(ancestor);
        return false;
    }

    /**
     * Sets the flag and returns true only when the ancestor's bounds fully contain the rect, per
     * Rect.contains. Otherwise the flag is left as it was.
     */
    public static boolean checkCoveredBy(final Rect nodeRect,
            final AtomicBoolean obscuredFlag,
            final TreeNode<ViewInfo2> ancestor) {
        ViewInfo2 ancestorViewInfo = ancestor.value;
        if (ancestorViewInfo.bounds.contains(nodeRect)) {
            obscuredFlag.set(true);
            return true;
        }
        return false;
    }

    /**
     * Adds every node it is given to the rule's results and always returns false.
     */
    public static boolean checkObscured(final ObscuredNodeRule rule, final TreeNode<ViewInfo2> node) {
        rule.addNode(node);
        return false;
    }

    @Override
    public String getName() {
        return "被遮挡节点";
    }

    @Override
    public String getDescription() {
        return "被其他View遮挡的View（按照View顺序，未考虑z-index顺序";
    }
}
