package com.sankuai.waimai.mach.manager.monitor;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

/**
 * Collects Mach load and render results. Each result is written to the log under "MachMonitor".
 */
public class MonitorManager {

    private static final String TAG = "MachMonitor";

    /**
     * Marks the start of a render and returns its start time (elapsed realtime, ms).
     */
    public static long RECORD_START(boolean preload, String templateId) {
        return SystemClock.elapsedRealtime();
    }

    public void loadBundleSuccess(String moduleId, String machId, String biz, String version, String status, long startTime) {
        Log.i(TAG, "loadBundleSuccess module=" + moduleId + " mach=" + machId + " biz=" + biz + " version=" + version
                + " status=" + status + " cost=" + (SystemClock.elapsedRealtime() - startTime));
    }

    public void renderSuccess(String moduleId, String biz, String templateId, String bundleName, Map<String, Object> params, int costTime) {
        Log.i(TAG, "renderSuccess module=" + moduleId + " biz=" + biz + " template=" + templateId + " bundle=" + bundleName
                + " cost=" + costTime);
    }

    public void renderFailure(String moduleId, String biz, String templateId, String bundleName, Map<String, Object> params, Throwable error, int costTime) {
        Log.w(TAG, "renderFailure module=" + moduleId + " biz=" + biz + " template=" + templateId + " bundle=" + bundleName
                + " cost=" + costTime, error);
    }

    public void exprError(String biz, String bundleName, String moduleId, String templateId, Map<String, Object> params, String name, String message) {
        Log.w(TAG, "exprError biz=" + biz + " bundle=" + bundleName + " module=" + moduleId + " template=" + templateId
                + " " + name + ": " + message);
    }

    public void jsError(String biz, String bundleName, String moduleId, String templateId, Map<String, Object> params, Throwable error) {
        Log.w(TAG, "jsError biz=" + biz + " bundle=" + bundleName + " module=" + moduleId + " template=" + templateId, error);
    }
}
