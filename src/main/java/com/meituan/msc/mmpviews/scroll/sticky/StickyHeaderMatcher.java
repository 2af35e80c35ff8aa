/*
 * Wraps a sticky handler with one section's index, header group and start and end offsets, forming
 * an index predicate for RectUtils. Each candidate sticky is then judged against that fixed
 * section context.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class StickyHeaderMatcher implements RectUtils.IndexPredicate {
    public final StickyHeaderGroup headerInfo;
    public final int sectionIndex;
    public final int endOffset;
    public final StickyHeaderHandler2 matcher;
    public final int startOffset;

    private StickyHeaderMatcher(StickyHeaderHandler2 matcher, int sectionIndex, StickyHeaderGroup headerInfo, int startOffset, int endOffset) {
        this.matcher = matcher;
        this.sectionIndex = sectionIndex;
        this.headerInfo = headerInfo;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public static RectUtils.IndexPredicate of(StickyHeaderHandler2 checker, int sectionIndex, StickyHeaderGroup headerInfo, int startOffset, int endOffset) {
        return new StickyHeaderMatcher(checker, sectionIndex, headerInfo, startOffset, endOffset);
    }

    @Override
    public final boolean test(Object sticky, int sortedIndex) {

        // The candidate is cast to MultiStickyHeader, so any other object type throws
        // ClassCastException. The decision itself comes from releaseToTop.
        return matcher.releaseToTop(
                sectionIndex, headerInfo, startOffset, endOffset, (MultiStickyHeader) sticky, sortedIndex);
    }
}
