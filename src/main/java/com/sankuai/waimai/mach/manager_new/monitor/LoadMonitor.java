package com.sankuai.waimai.mach.manager_new.monitor;

import android.os.SystemClock;
import android.util.Log;

import com.sankuai.waimai.mach.manager.monitor.MonitorManager;

/** Reports the outcome of one bundle load to the bundle manager's monitor. */
public final class LoadMonitor {
    private static final String TAG = "MachLoadMonitor";

    private LoadMonitor() {
    }

    public static void reportLoadSuccess(MonitorManager monitor, String pageName, String bizId, String bundleName,
                                         String version, long startTime, int loadType) {
        if (monitor != null) {
            monitor.loadBundleSuccess(pageName, bundleName, bizId, version, "load_type_" + loadType, startTime);
        }
    }

    public static void reportLoadFailure(MonitorManager monitor, String pageName, String bizId, String bundleName,
                                         String version, long startTime, int loadType, int index) {
        Log.w(TAG, "loadFailure page=" + pageName + " biz=" + bizId + " bundle=" + bundleName + " version=" + version
                + " type=" + loadType + " index=" + index + " cost=" + (SystemClock.elapsedRealtime() - startTime));
    }

    public static void reportBundleLoadFailure(MonitorManager monitor, String pageName, String bizId, String machId,
                                               String bundleName, String version, long startTime, int loadType, int index) {
        Log.w(TAG, "bundleLoadFailure page=" + pageName + " biz=" + bizId + " mach=" + machId + " bundle=" + bundleName
                + " version=" + version + " type=" + loadType + " index=" + index
                + " cost=" + (SystemClock.elapsedRealtime() - startTime));
    }
}
