/*
 * Base class for system traffic collectors: subclasses implement collectTraffic to fill a snapshot
 * supplied by the caller, while readStoredTraffic builds a fresh snapshot from the
 * "new_metrics_sys_traffic" CIP storage.
 */
package com.meituan.metrics.traffic.system;

import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.meituan.metrics.util.TrafficSnapshot;

/**
 * 系统流量采集基类
 */
public abstract class TrafficCollector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Captured once at construction from Process.myUid, the Linux uid of the app's process.
     */
    public int uid = Process.myUid();

    public TrafficSnapshot traffic;

    public TrafficCollector() {
        traffic = new TrafficSnapshot();
    }

    /**
     * 从系统CIP中获取存储的流量信息
     */
    public TrafficSnapshot readStoredTraffic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b4f071bf28e4d6702334e8c3101ef95", 4611686018427387904L)) {
            return (TrafficSnapshot) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b4f071bf28e4d6702334e8c3101ef95");
        }
        TrafficSnapshot result = new TrafficSnapshot();
        // Each call fills a new snapshot, so callers never share state with traffic.
        TrafficSnapshot.initFromCIP("new_metrics_sys_traffic", result);
        return result;
    }

    /**
     * 收集流量信息
     */
    public abstract void collectTraffic(final TrafficSnapshot outTraffic, Boolean isAllProcessBg);
}
