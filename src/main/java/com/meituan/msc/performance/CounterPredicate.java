/*
 * Adapts RenderSpendTimeStatistic.collectMaxBatchId to the Predicate interface, so a
 * caller-supplied AtomicInteger can be carried through a filter over PerfSummaryTrace values. The
 * counter is held by reference. Every test call on the same instance therefore updates one shared
 * value, and the caller can read that value afterwards.
 */
package com.meituan.msc.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterPredicate implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AtomicInteger counter;

    public CounterPredicate(AtomicInteger counter) {
        this.counter = counter;
    }

    private static Predicate create(AtomicInteger counter) {
        return new CounterPredicate(counter);
    }

    @Override
    public final boolean test(Object trace) {
        Object[] objArr = {trace};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched Boolean is unboxed and
        // returned instead of calling the statistic method.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fa3dffd4bb459c935168677b3d4ea4a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fa3dffd4bb459c935168677b3d4ea4a")).booleanValue();
        }
        // The element must be a PerfSummaryTrace, because any other type fails this cast with
        // ClassCastException.
        return RenderSpendTimeStatistic.collectMaxBatchId(counter, (PerfSummaryTrace) trace);
    }
}
