/*
 * Index predicate over a StickyHeaderHandler2 that stores a start index, the StickyHeaderGroup
 * data source and a first and last offset, and forwards each header and offset position to
 * releaseHeader on that handler.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class StickyRangeChecker implements RectUtils.IndexPredicate {
    public final StickyHeaderHandler2 stickyTarget;
    public final int startIndex;
    public final StickyHeaderGroup dataSource;
    public final int firstOffset;
    public final int lastOffset;

    /**
     * The index parameter is kept as startIndex and passed first on every test call.
     */
    private StickyRangeChecker(StickyHeaderHandler2 stickyTarget, int index, StickyHeaderGroup dataSource, int firstOffset, int lastOffset) {
        this.stickyTarget = stickyTarget;
        this.startIndex = index;
        this.dataSource = dataSource;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
    }

    public static RectUtils.IndexPredicate create(StickyHeaderHandler2 stickyTarget, int index, StickyHeaderGroup dataSource,
                                           int firstOffset, int lastOffset) {
        return new StickyRangeChecker(stickyTarget, index, dataSource, firstOffset, lastOffset);
    }

    @Override
    public final boolean test(Object item, int offsetPosition) {
        // Unlike the checkers built on StickyHeaderHandler, this calls an instance method, so a
        // null stickyTarget throws NullPointerException; a non-MultiStickyHeader item throws
        // ClassCastException.
        return stickyTarget.releaseHeader(
                startIndex, dataSource, firstOffset, lastOffset, (MultiStickyHeader) item, offsetPosition);
    }
}
