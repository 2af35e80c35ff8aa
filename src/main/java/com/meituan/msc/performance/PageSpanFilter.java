/*
 * Stateless singleton Predicate that casts each element to PerfSummaryTrace and returns
 * RenderSpendTimeStatistic.isFirstMainRender for it; getInstance hands back the one shared
 * INSTANCE.
 */
package com.meituan.msc.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.robust.ChangeQuickRedirect;

public final class PageSpanFilter implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PageSpanFilter INSTANCE = new PageSpanFilter();

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object trace) {
        return RenderSpendTimeStatistic.isFirstMainRender((PerfSummaryTrace) trace);
    }
}
