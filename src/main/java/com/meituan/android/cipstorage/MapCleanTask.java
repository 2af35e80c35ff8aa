/*
 * Runs a map cleaner both on the clean schedule and on demand. A single Cleanable is held in a
 * static field set by the private constructor, so every instance and the static oneTouchClean
 * share it. Both paths read switches from the mapEnableConfig JSON in AppContextHolder.config:
 * lru_enable gates the scheduled run through isEnable, and one_touch_clean_enable gates
 * oneTouchClean.
 */
package com.meituan.android.cipstorage;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class MapCleanTask extends CleanTaskManager.BaseCleanTask {
    public static final String TAG = "CIPSMapCleanTask";
    /**
     * This field is static and written by the constructor, so creating another task replaces the
     * cleaner that all earlier instances and oneTouchClean see.
     */
    public static Cleanable mapCleaner;
    public static ChangeQuickRedirect changeQuickRedirect;

    private MapCleanTask(Cleanable cleaner) {
        Object[] objArr = {cleaner};
        ChangeQuickRedirect changeQuickRedirect = MapCleanTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f409b00d9a4d53f15763826d981660a4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f409b00d9a4d53f15763826d981660a4");
            return;
        }
        mapCleaner = cleaner;
    }

    @Override
    public final String getTaskName() {
        return "map.lru";
    }

    /**
     * 12小时
     */
    @Override
    public final long getInterval(CleanContext config) {
        // Evaluates to 43200 seconds, computed as an int and widened to long.
        return 12 * 60 * 60;
    }

    @Override
    public final boolean isEnable(CleanContext config) {
        // Reads the global config rather than the config argument. A missing key yields false,
        // which keeps the task off.
        JSONObject enableConfig = AppContextHolder.config.getJsonConfig("mapEnableConfig", new JSONObject());
        boolean enable = enableConfig.optBoolean("lru_enable", false);
        if (!enable) {
            XLog.i(TAG, "isEnable 不执行地图LRU清理: lru_enable开关未开启");
            return false;
        }
        return true;
    }

    @Override
    public final void execute(CleanContext config) {
        if (mapCleaner != null) {
            mapCleaner.clean();
        } else {
            XLog.i(TAG, "execute 地图LRU清理失败: mapCleaner为空");
        }
    }

    public static long oneTouchClean() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MapCleanTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4125ff4c8ee2579d7db166c96d393054",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "4125ff4c8ee2579d7db166c96d393054");
        }
        // Stays 0 when the switch is off or no cleaner is set, so callers get 0 in both of those
        // cases.
        long totalDeleteTime = 0L;
        JSONObject enableConfig = AppContextHolder.config.getJsonConfig("mapEnableConfig", new JSONObject());
        boolean enable = enableConfig.optBoolean("one_touch_clean_enable", false);
        if (!enable) {
            XLog.i(TAG, "oneTouchClean 地图一键清理失败: one_touch_clean_enable开关未开启");
            return totalDeleteTime;
        }
        if (mapCleaner != null) {
            // Returns the cleaner's getSize value taken before calling clean.
            totalDeleteTime = mapCleaner.getSize();
            mapCleaner.clean();
        } else {
            XLog.i(TAG, "oneTouchClean 地图一键清理失败: mapCleaner为空");
        }
        return totalDeleteTime;
    }
}
