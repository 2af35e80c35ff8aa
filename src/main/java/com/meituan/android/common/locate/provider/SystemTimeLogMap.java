/*
 * Builds a thread-safe string map of first-location timing values taken from a Bundle, for use as
 * log fields. A null bundle gives an empty map. The four timing keys fall back to "-1" when
 * absent, while the cold-start flag is copied only when its key exists. An exception while reading
 * is logged, and whatever entries were put before it are still returned.
 */
package com.meituan.android.common.locate.provider;

import android.os.Bundle;
import android.util.Log;

import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemTimeLogMap {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4555795796374498060L);
    }

    public static Map<String, String> getLogMap(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = SystemTimeLogMap.changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy runs it with the same arguments
        // and its result is returned instead of the body below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b5503fe86c342e3214d71c9065466e2d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b5503fe86c342e3214d71c9065466e2d");
        }
        // ConcurrentHashMap rejects null values, so each timing read below supplies a "-1" default
        // rather than letting a missing key become null.
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        if (bundle != null) {
            try {
                if (bundle.containsKey("is_system_cold_start")) {
                    concurrentHashMap.put("is_system_cold_start", bundle.getString("is_system_cold_start"));
                }
                concurrentHashMap.put("system_first_loc_total_time", bundle.getString("system_first_loc_total_time", "-1"));
                concurrentHashMap.put("system_module_boot_time", bundle.getString("system_module_boot_time", "-1"));
                concurrentHashMap.put("system_first_loc_wait_time", bundle.getString("system_first_loc_wait_time", "-1"));
                concurrentHashMap.put("system_first_loc_geo_time", bundle.getString("system_first_loc_geo_time", "-1"));
            } catch (Exception e) {
                LogUtils2.log("SystemTimeConstant getLogMap Exception:" + Log.getStackTraceString(e));
            }
        }
        return concurrentHashMap;
    }
}
