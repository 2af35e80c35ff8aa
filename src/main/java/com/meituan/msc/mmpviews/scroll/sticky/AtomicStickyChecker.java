/*
 * Adapts StickyHeaderHandler2.accumulateHeight to RectUtils.IndexPredicate by binding one
 * AtomicInteger counter, so each test call passes the same counter with the header and its
 * position.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicStickyChecker implements RectUtils.IndexPredicate {
    public final AtomicInteger counter;

    private AtomicStickyChecker(AtomicInteger counter) {
        this.counter = counter;
    }

    public static RectUtils.IndexPredicate create(AtomicInteger counter) {
        return new AtomicStickyChecker(counter);
    }

    @Override
    public final boolean test(Object item, int position) {
        // The item must be a MultiStickyHeader; any other type throws ClassCastException here.
        return StickyHeaderHandler2.accumulateHeight(counter, (MultiStickyHeader) item, position);
    }
}
