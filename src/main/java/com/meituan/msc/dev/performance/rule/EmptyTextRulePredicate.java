/*
 * Adapts EmptyTextRule.checkEmptyText to the Predicate interface so it can be handed to
 * visitAncestors, carrying the rule instance that collects the recorded nodes.
 */
package com.meituan.msc.dev.performance.rule;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

class EmptyTextRulePredicate implements Predicate<TreeNode<ViewInfo2>> {
    private final EmptyTextRule rule;

    EmptyTextRulePredicate(EmptyTextRule rule) {
        this.rule = rule;
    }

    @Override
    public boolean test(TreeNode<ViewInfo2> node) {
        return EmptyTextRule.checkEmptyText(rule, node);
    }
}
