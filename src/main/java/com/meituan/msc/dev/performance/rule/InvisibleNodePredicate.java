/*
 * Predicate wrapper that forwards each traversed node to InvisibleNodeRule.checkInvisible,
 * carrying the rule instance that collects the nodes.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

class InvisibleNodePredicate implements Predicate<TreeNode<ViewInfo2>> {
    private final InvisibleNodeRule rule;

    InvisibleNodePredicate(InvisibleNodeRule rule) {
        this.rule = rule;
    }

    @Override
    public boolean test(TreeNode<ViewInfo2> node) {
        return InvisibleNodeRule.checkInvisible(rule, node);
    }
}
