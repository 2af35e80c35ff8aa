/*
 * Predicate bound to one ShadowViewLinter instance: test casts the node to TreeNode and passes
 * both to the static ShadowViewLinter.inspectNode, whose boolean result controls whether a
 * traversal stops.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;

public final class NodePredicate implements Predicate {

    public final ShadowViewLinter filter;

    public NodePredicate(ShadowViewLinter filter) {
        this.filter = filter;
    }

    private static Predicate forFilter(ShadowViewLinter filter) {
        return new NodePredicate(filter);
    }

    @Override
    public final boolean test(Object node) {
        return ShadowViewLinter.inspectNode(this.filter, (TreeNode) node);
    }
}
