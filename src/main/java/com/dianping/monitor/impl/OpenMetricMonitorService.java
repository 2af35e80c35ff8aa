/*
 * Wraps MetricMonitorService as a final OpenService, handing the superclass the
 * MetricSendV3Manager instance obtained for the given context. Both constructors end in the
 * superclass constructor with an aggregation time, context and monitor URL. The shorter
 * constructor passes an empty URL. Each URL accessor first offers the call to the hot-patch proxy
 * and uses the superclass behaviour only when no patch handles it.
 */
package com.dianping.monitor.impl;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OpenMetricMonitorService extends MetricMonitorService implements OpenService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Construct
     *
     * @param aggreTime Operation record aggregation time.
     * @param context   Context
     */
    public OpenMetricMonitorService(int aggreTime, Context context) {
        this(aggreTime, context, "");
    }

    /**
     * Construct
     *
     * @param aggreTime  Operation record aggregation time.
     * @param context    Context
     * @param monitorUrl monitorUrl
     */
    public OpenMetricMonitorService(int aggreTime, Context context, String monitorUrl) {
        super(aggreTime, context, monitorUrl, MetricSendV3Manager.getInstance(context));
    }

    @Override
    public final void setMonitorUrl(String monitorUrl) {
        Object[] args = {monitorUrl};
        // The static redirect is read once into a local, so the support check and the dispatch use
        // the same value.
        ChangeQuickRedirect changeQuickRedirect = OpenMetricMonitorService.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cf4bef5fcb18d5c23dcf372b7a66b913",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cf4bef5fcb18d5c23dcf372b7a66b913");
            // A patched call replaces the superclass update, so returning here skips it.
            return;
        }
        super.setMonitorUrl(monitorUrl);
    }

    @Override
    public final String getMonitorUrl() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OpenMetricMonitorService.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bd2c4f2ad0e0da1e6190592ffd927717",
                6917529027641081856L)) {
            // When patched, the proxy's result is cast to String and returned instead of the
            // superclass value.
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "bd2c4f2ad0e0da1e6190592ffd927717");
        }
        return super.getMonitorUrl();
    }

}
