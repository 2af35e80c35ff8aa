/*
 * Supplies a stateless sample strategy whose type is always FIRST. Instances come from obtain,
 * which builds a new object on each call unless a patch redirect supplies the result first.
 */
package com.sankuai.xm.monitor.report.sample;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FirstSampleStrategy implements ISampleReportStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(375771239093066958L);
    }

    public static FirstSampleStrategy obtain() {
        Object[] args = new Object[0];
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ee9ce1fad785b5b49771274da47670dd",
                6917529027641081856L)) {
            // When isSupport reports a redirect, the dispatched object is returned as is and the
            // constructor below is not reached.
            return (FirstSampleStrategy) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ee9ce1fad785b5b49771274da47670dd");
        }
        FirstSampleStrategy strategy = new FirstSampleStrategy();
        return strategy;
    }

    @Override
    public SampleType type() {
        return SampleType.FIRST;
    }
}
