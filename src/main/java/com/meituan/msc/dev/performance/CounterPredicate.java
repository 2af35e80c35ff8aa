/*
 * Predicate that carries two caller-supplied AtomicInteger counters. Its test casts each visited
 * node to TreeNode and passes it, with both counters, to ShadowViewLinter.countValidNode; the
 * boolean that call returns decides whether the traversal stops.
 */
package com.meituan.msc.dev.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterPredicate implements Predicate {

    /**
     * Both counters are held by reference, not copied, so the caller can read them after the
     * traversal.
     */
    public final AtomicInteger firstCounter;
    public final AtomicInteger secondCounter;

    public CounterPredicate(AtomicInteger firstCounter, AtomicInteger secondCounter) {
        this.firstCounter = firstCounter;
        this.secondCounter = secondCounter;
    }

    private static Predicate forCounters(AtomicInteger firstCounter, AtomicInteger secondCounter) {
        return new CounterPredicate(firstCounter, secondCounter);
    }

    @Override
    public final boolean test(Object node) {
        return ShadowViewLinter.countValidNode(this.firstCounter, this.secondCounter, (TreeNode) node);
    }
}
