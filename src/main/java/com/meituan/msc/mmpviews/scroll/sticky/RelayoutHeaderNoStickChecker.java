/*
 * Index predicate that binds a StickyHeaderHandler, a start index, the StickyHeaderGroup data
 * source and a first and last offset, then forwards each tested header and its offset index to
 * StickyHeaderHandler.layoutChildBottomUpAfterSplit.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class RelayoutHeaderNoStickChecker implements RectUtils.IndexPredicate {
    public final StickyHeaderHandler header;
    public final int index;
    public final StickyHeaderGroup dataSource;
    public final int firstOffset;
    public final int lastOffset;

    public RelayoutHeaderNoStickChecker(StickyHeaderHandler header, int index, StickyHeaderGroup dataSource, int firstOffset, int lastOffset) {
        this.header = header;
        this.index = index;
        this.dataSource = dataSource;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
    }

    /**
     * Static factory that returns the predicate interface type rather than the concrete class.
     */
    private static RectUtils.IndexPredicate create(StickyHeaderHandler header, int index, StickyHeaderGroup dataSource,
                                           int firstOffset, int lastOffset) {
        return new RelayoutHeaderNoStickChecker(header, index, dataSource, firstOffset, lastOffset);
    }

    @Override
    public final boolean test(Object item, int offsetIndex) {
        // The item must be a MultiStickyHeader or the cast throws ClassCastException; the
        // handler's boolean is returned unchanged.
        return StickyHeaderHandler.layoutChildBottomUpAfterSplit(
                header, index, dataSource, firstOffset, lastOffset, (MultiStickyHeader) item, offsetIndex);
    }
}
