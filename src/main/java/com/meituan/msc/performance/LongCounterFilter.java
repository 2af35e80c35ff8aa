/*
 * Wraps RenderSpendTimeStatistic.accumulateIdleTime as a Predicate and binds it to an AtomicLong
 * that the static method receives on every test call. The constructor is private, so instances
 * come from create, and the caller keeps a reference to the same counter.
 */
package com.meituan.msc.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounterFilter implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AtomicLong counter;

    private LongCounterFilter(AtomicLong counter) {
        this.counter = counter;
    }

    public static Predicate create(AtomicLong counter) {
        return new LongCounterFilter(counter);
    }

    @Override
    public final boolean test(Object trace) {
        return RenderSpendTimeStatistic.accumulateIdleTime(counter, (PerfSummaryTrace) trace);
    }
}
