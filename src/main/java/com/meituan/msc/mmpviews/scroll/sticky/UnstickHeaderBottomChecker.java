/*
 * Index predicate that binds a StickyHeaderHandler, a start index, the StickyHeaderGroup data
 * source and a first and last offset, and forwards each header and offset position to
 * StickyHeaderHandler.layoutChildBottomUp.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class UnstickHeaderBottomChecker implements RectUtils.IndexPredicate {
    public final StickyHeaderHandler header;
    public final int index;
    public final StickyHeaderGroup dataSource;
    public final int firstOffset;
    public final int lastOffset;

    public UnstickHeaderBottomChecker(StickyHeaderHandler header, int index, StickyHeaderGroup dataSource, int firstOffset, int lastOffset) {
        this.header = header;
        this.index = index;
        this.dataSource = dataSource;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
    }

    /**
     * Static factory returning the predicate interface type.
     */
    private static RectUtils.IndexPredicate create(StickyHeaderHandler header, int index, StickyHeaderGroup dataSource,
                                           int firstOffset, int lastOffset) {
        return new UnstickHeaderBottomChecker(header, index, dataSource, firstOffset, lastOffset);
    }

    @Override
    public final boolean test(Object item, int offsetPosition) {
        // The cast throws ClassCastException for a non-MultiStickyHeader item; the handler's
        // boolean is returned as is.
        return StickyHeaderHandler.layoutChildBottomUp(
                header, index, dataSource, firstOffset, lastOffset, (MultiStickyHeader) item, offsetPosition);
    }
}
