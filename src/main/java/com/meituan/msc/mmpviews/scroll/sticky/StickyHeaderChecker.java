/*
 * Stateless singleton item predicate that casts each item to MultiStickyHeader and returns
 * StickyHeaderHandler2.isActiveHeader for it and its position.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.utils.RectUtils;

public final class StickyHeaderChecker implements RectUtils.ItemPredicate {
    public static final StickyHeaderChecker INSTANCE = new StickyHeaderChecker();

    public static RectUtils.ItemPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object item, int position) {
        return StickyHeaderHandler2.isActiveHeader((MultiStickyHeader) item, position);
    }
}
