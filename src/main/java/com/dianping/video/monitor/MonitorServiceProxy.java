/*
 * Forwards reports to a network report listener that is looked up once through the service loader.
 * The static block takes the first INetFactory the loader returns and keeps that factory's config
 * as a shared static listener. getInstance lazily builds one shared proxy. pv hands a report to
 * the listener only when both the id and the listener are present; otherwise it drops the report
 * without notice.
 */
package com.dianping.video.monitor;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.kernel.net.NetReportListener;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public class MonitorServiceProxy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8403597002900991290L);
        // Runs once, at class load. Only the first factory is used. A null list, an empty list or
        // a null first entry all leave internalMonitorService null.
        try {
            List<INetFactory> netFactory = ServiceLoader.getServices(INetFactory.class, null);
            if (netFactory != null && netFactory.size() > 0) {
                INetFactory iNetFactory = netFactory.get(0);
                if (null != iNetFactory) {
                    internalMonitorService = iNetFactory.getConfig();
                }
            }
        } catch (Throwable e) {
            // Catching Throwable keeps a lookup error from failing class initialisation. A failed
            // initialisation would make every later use of this class throw; here the listener
            // just stays null.
            e.printStackTrace();
        }
    }

    /**
     * volatile lets the unsynchronised first check in getInstance see an instance that another
     * thread has fully constructed.
     */
    public volatile static MonitorServiceProxy mInstance = null;

    public static NetReportListener internalMonitorService;

    public static MonitorServiceProxy getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MonitorServiceProxy.changeQuickRedirect;
        // If a patch redirect claims this call, its dispatch result is returned in place of
        // running the body.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e9b8a5b61b8bdff4edde3b800691b9df",
                4611686018427387904L)) {
            return (MonitorServiceProxy) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e9b8a5b61b8bdff4edde3b800691b9df");
        }
        if (mInstance == null) {
            synchronized (MonitorServiceProxy.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (mInstance == null) {
                    mInstance = new MonitorServiceProxy();
                }
            }
        }
        return mInstance;
    }

    public void pv(long l, String judasId, int i2, int a, int b, int c) {
        Object[] args = {new Long(l), judasId, new Integer(i2), new Integer(a), new Integer(b), new Integer(c)};
        ChangeQuickRedirect changeQuickRedirect = MonitorServiceProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "135cf99cc7c2e302a9a0a44bee2823a0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "135cf99cc7c2e302a9a0a44bee2823a0");
            return;
        }
        // An empty or null id, or no listener found at class load, means nothing is sent. The
        // caller's values are wrapped with fixed zeros and nulls.
        if (!TextUtils.isEmpty(judasId) && null != internalMonitorService) {
            internalMonitorService.onRequestReport(l, judasId, 0, 0, i2, a, b, c, null
                    , null, 100);
        }
    }

}
