/*
 * Stateless singleton item predicate that casts each item to MultiStickyHeader and returns
 * StickyHeaderHandler.isStickyCandidate for it and its position.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class StickyStaticChecker implements RectUtils.ItemPredicate {
    public static final StickyStaticChecker INSTANCE = new StickyStaticChecker();

    public static RectUtils.ItemPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object item, int position) {
        return StickyHeaderHandler.isStickyCandidate((MultiStickyHeader) item, position);
    }
}
