/*
 * Answers time-range queries for reported requests by passing the same start and end bounds to
 * NetReportCache.queryRequests. A patch redirect can take over the call instead.
 */
package com.meituan.metrics.traffic.report;

import com.meituan.metrics.AbsNetReportProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NetReportProviderImpl extends AbsNetReportProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<ReportEntry> getByTimeRange(long start, long end) {
        Object[] args = {new Long(start), new Long(end)};
        ChangeQuickRedirect redirect = NetReportProviderImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "207329fa5c083d9e4ef6a6f494a4b41c",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false,
                    "207329fa5c083d9e4ef6a6f494a4b41c");
        }
        // Bound inclusiveness and result order come entirely from NetReportCache.
        return NetReportCache.getInstance().queryRequests(start, end);
    }

}
