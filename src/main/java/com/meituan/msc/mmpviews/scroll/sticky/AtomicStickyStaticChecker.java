/*
 * Adapts StickyHeaderHandler.accumulateHeight to RectUtils.IndexPredicate, binding a shared
 * AtomicInteger counter that every test call forwards with the header and its position.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicStickyStaticChecker implements RectUtils.IndexPredicate {
    public final AtomicInteger counter;

    public AtomicStickyStaticChecker(AtomicInteger counter) {
        this.counter = counter;
    }

    /**
     * Static factory returning the predicate interface type; the public constructor gives the same
     * result.
     */
    private static RectUtils.IndexPredicate create(AtomicInteger counter) {
        return new AtomicStickyStaticChecker(counter);
    }

    @Override
    public final boolean test(Object item, int position) {
        // Throws ClassCastException unless the item is a MultiStickyHeader.
        return StickyHeaderHandler.accumulateHeight(counter, (MultiStickyHeader) item, position);
    }
}
