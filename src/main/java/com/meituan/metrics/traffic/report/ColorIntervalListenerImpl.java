/*
 * Links network-related color intervals to the shared NetReportCache. Each interval event acquires
 * the cache, and each interval record releases it, first storing the interval's timing when the
 * interval finished. Both callbacks return early while NetReportCache.isAllEnable() is false, so
 * acquire and release are gated by the same flag.
 */
package com.meituan.metrics.traffic.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ext.ColorInterval;

/**
 * 网络相关的颜色区间监听
 * 区间开始时 acquire, 结束时若状态为 finish 则记录请求时间信息, 然后 release
 */

public class ColorIntervalListenerImpl implements ColorInterval.ColorIntervalListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onColorIntervalEvent(final String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect redirect = ColorIntervalListenerImpl.changeQuickRedirect;
        // When a patch redirect claims this method, it receives the arguments and the body below
        // is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "5d3993cd462555fc845107fb5cc3012f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5d3993cd462555fc845107fb5cc3012f");
            return;
        }
        // While reporting is disabled there is no acquire, and the record callback likewise skips
        // its release.
        if (!NetReportCache.isAllEnable())
            return;
        NetReportCache.getInstance().acquire();
    }

    @Override
    public final void onColorIntervalRecord(final String tag, final String state, final long startTime, final long endTime) {
        Object[] args = {tag, state, new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect redirect = ColorIntervalListenerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "821db836fceb9be40ed8f018ebd2eb65",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "821db836fceb9be40ed8f018ebd2eb65");
            return;
        }
        if (!NetReportCache.isAllEnable())
            return;
        // Only a "finish" state is recorded, with no extras and no type. Any other state still
        // reaches release below, so every earlier acquire is balanced.
        if ("finish".equals(state)) {
            NetReportCache.getInstance().recordRequest(tag, startTime, endTime, null, null);
        }
        NetReportCache.getInstance().release();
    }
}
