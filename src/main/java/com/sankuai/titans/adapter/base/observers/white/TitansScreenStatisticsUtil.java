/*
 * Holds one lazily created ScreenReportService shared by all callers and built from
 * TitansStatisticsUtil on first use.
 */
package com.sankuai.titans.adapter.base.observers.white;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.TitansStatisticsUtil;

public class TitansScreenStatisticsUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9024322817274566424L);
    }

    /**
     * Declared volatile so a thread that skips the lock still sees a fully published instance.
     */
    public static volatile ScreenReportService sReportService;

    public static ScreenReportService getScreenStatics() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "49c7b0466d65511b008eab8197e25304", 4611686018427387904L)) {
            return (ScreenReportService) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "49c7b0466d65511b008eab8197e25304");
        }
        // Double-checked: the unlocked test keeps later calls lock-free, and the second test
        // inside the lock stops two threads that both saw null from creating two services.
        if (sReportService == null) {
            synchronized (TitansScreenStatisticsUtil.class) {
                if (sReportService == null) {
                    sReportService = TitansStatisticsUtil.get().create(ScreenReportService.class);
                }
            }
        }
        return sReportService;
    }
}
