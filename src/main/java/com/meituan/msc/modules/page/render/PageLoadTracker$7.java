/*
 * Perf filter that accepts only PerfClock records whose args carry the id "list-view". Records
 * with null args are rejected.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.msc.util.perf.PerfClock;
import com.meituan.robust.ChangeQuickRedirect;

public final class PageLoadTracker$7 implements com.meituan.msc.util.perf.analyze.PerfFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PageLoadTracker pageLoadTracker;

    public PageLoadTracker$7(PageLoadTracker pageLoadTracker) {
        this.pageLoadTracker = pageLoadTracker;
    }

    @Override // com.meituan.msc.util.perf.analyze.PerfFilter
    public final boolean accept(Object obj) {
        // Any object that is not a PerfClock makes this cast throw ClassCastException.
        PerfClock perfClock = (PerfClock) obj;
        return perfClock.args != null && "list-view".equals(perfClock.args.opt("id"));
    }

    /**
     * Private typed overload applying the same test as accept(Object).
     */
    private boolean accept(PerfClock perfClock) {
        return perfClock.args != null && "list-view".equals(perfClock.args.opt("id"));
    }
}
