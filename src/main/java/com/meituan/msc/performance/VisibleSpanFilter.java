/*
 * Stateless singleton Predicate that casts each element to PerfSummaryTrace and returns
 * RenderSpendTimeStatistic.isFirstUiRender for it; getInstance hands back the one shared INSTANCE.
 */
package com.meituan.msc.performance;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.robust.ChangeQuickRedirect;

public final class VisibleSpanFilter implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VisibleSpanFilter INSTANCE = new VisibleSpanFilter();

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object trace) {
        return RenderSpendTimeStatistic.isFirstUiRender((PerfSummaryTrace) trace);
    }
}
