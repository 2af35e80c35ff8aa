/*
 * Predicate bound to one PerformanceRule: test casts each node to TreeNode and returns
 * ShadowViewLinter.applyRuleToNode for that rule and node, so the result decides whether a
 * traversal stops.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.dev.performance.rule.PerformanceRule;

public final class RulePredicate implements Predicate {

    public final PerformanceRule rule;

    public RulePredicate(PerformanceRule rule) {
        this.rule = rule;
    }

    private static Predicate forRule(PerformanceRule rule) {
        return new RulePredicate(rule);
    }

    @Override
    public final boolean test(Object node) {
        return ShadowViewLinter.applyRuleToNode(this.rule, (TreeNode) node);
    }
}
