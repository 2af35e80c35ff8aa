/*
 * Adapts TreeNode.addToList to Predicate so a traversal appends each node it visits to the held
 * list; because addToList always returns false, the walk never stops early.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;

import java.util.List;

public final class AddToListPredicate implements Predicate {

    public final List list;

    public AddToListPredicate(List list) {
        this.list = list;
    }

    private static Predicate forList(List list) {
        return new AddToListPredicate(list);
    }

    @Override
    public final boolean test(Object node) {
        return TreeNode.addToList(this.list, (TreeNode) node);
    }
}
