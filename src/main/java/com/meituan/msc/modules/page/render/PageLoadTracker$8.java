/*
 * Perf filter for list timing records. It accepts names starting with list_load_ or
 * r_list_data_handle_, further narrowed by the tracker's list filter when one is set. For example,
 * "list_load_feed" passes when no list filter is set, while "render_x" is always rejected.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.msc.util.perf.PerfClock;
import com.meituan.robust.ChangeQuickRedirect;

public final class PageLoadTracker$8 implements com.meituan.msc.util.perf.analyze.PerfFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PageLoadTracker pageLoadTracker;

    public PageLoadTracker$8(PageLoadTracker pageLoadTracker) {
        this.pageLoadTracker = pageLoadTracker;
    }

    @Override // com.meituan.msc.util.perf.analyze.PerfFilter
    public final boolean accept(Object obj) {
        PerfClock perfClock = (PerfClock) obj;
        // The name must be non-null, or startsWith throws NullPointerException.
        String str = perfClock.name;
        // The prefix test runs first, so the list filter sees only list records.
        return (str.startsWith("list_load_") || str.startsWith("r_list_data_handle_"))
                && (PageLoadTracker.getListFilter(this.pageLoadTracker) == null || PageLoadTracker.getListFilter(this.pageLoadTracker).accept(perfClock));
    }

    private boolean accept(PerfClock perfClock) {
        String str = perfClock.name;
        if (str.startsWith("list_load_") || str.startsWith("r_list_data_handle_")) {
            return PageLoadTracker.getListFilter(this.pageLoadTracker) == null || PageLoadTracker.getListFilter(this.pageLoadTracker).accept(perfClock);
        }
        return false;
    }
}
