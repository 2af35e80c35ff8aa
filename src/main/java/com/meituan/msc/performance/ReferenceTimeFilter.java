/*
 * Binds an AtomicReference and an AtomicLong to RenderSpendTimeStatistic.accumulateRenderTime, so
 * that method can be used as a Predicate over PerfSummaryTrace values. The caller passes in both
 * holders, and every test call reuses them. State written through them therefore persists from one
 * element to the next and stays visible to the caller.
 */
package com.meituan.msc.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceTimeFilter implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AtomicReference reference;
    public final AtomicLong timeCounter;

    private ReferenceTimeFilter(AtomicReference reference, AtomicLong timeCounter) {
        this.reference = reference;
        this.timeCounter = timeCounter;
    }

    public static Predicate create(AtomicReference reference, AtomicLong timeCounter) {
        return new ReferenceTimeFilter(reference, timeCounter);
    }

    @Override
    public final boolean test(Object trace) {
        // The element is cast to PerfSummaryTrace, so passing any other type throws
        // ClassCastException.
        return RenderSpendTimeStatistic.accumulateRenderTime(reference, timeCounter, (PerfSummaryTrace) trace);
    }
}
