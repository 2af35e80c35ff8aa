/*
 * Reads app memory figures from the first registered ResourceWatermark service, which is looked up
 * lazily through ServiceLoader and cached in a static field. Both public getters pass a key to
 * readWatermarkLong. It returns 0 when the rollback config disables reporting, when no service
 * exists, or when the watermark JSON lacks an "info" array whose first element is an object. A
 * value that is found is read with optLong, so a missing or non-numeric key also gives 0, and
 * callers cannot tell missing data from a real zero.
 */
package com.meituan.msc.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.ResourceWatermark;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceMemoryUtils {

    /**
     * Volatile so the double-checked lock in getWatermark publishes the instance fully. While no
     * service is found it stays null, and every call repeats the lookup under the lock.
     */
    public static volatile ResourceWatermark watermark;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6285551264327167840L);
    }

    private static ResourceWatermark getWatermark() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e6ff6ce18edbbc73f413e1ed7ce4be88",
                4611686018427387904L)) {
            return (ResourceWatermark) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e6ff6ce18edbbc73f413e1ed7ce4be88");
        }
        if (watermark == null) {
            synchronized (ResourceMemoryUtils.class) {
                // Checked again inside the lock so that two threads racing past the first check do
                // not both load and assign the service.
                if (watermark == null) {
                    List<ResourceWatermark> list = ServiceLoader.getServices(
                            ResourceWatermark.class,
                            "resource_watermark"
                    );
                    if (!CollectionUtils2.isEmpty(list)) {
                        // When several services are registered, only the first is used.
                        watermark = list.get(0);
                    }
                }
            }
        }
        return watermark;
    }

    private static long readWatermarkLong(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "19654922e9dfb54310a5d0e823778e02",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "19654922e9dfb54310a5d0e823778e02");
        }
        // The switch is checked before the service, so while it is off the service is never
        // loaded.
        if (!MSCHornRollbackConfig.isEnableReportPreloadAndKeepAlive()) {
            return 0;
        }
        JSONArray array;
        // getWatermark() returns null when no service is registered, which gives 0.
        ResourceWatermark service = getWatermark();
        if (service == null) {
            return 0;
        }
        JSONObject watermark = service.watermark();
        if (watermark == null || !watermark.has("info")) {
            return 0;
        }
        Object opt = watermark.opt("info");
        // The "info" value must be a JSONArray; an object or a string there gives 0.
        if (opt instanceof JSONArray) {
            array = (JSONArray) opt;
        } else {
            return 0;
        }
        if (array.length() == 0) {
            return 0;
        }
        // Only the first element is read. For example, info [{"appLibcMemByte":1024}] with key
        // appLibcMemByte yields 1024.
        JSONObject jsonObject = array.optJSONObject(0);
        if (jsonObject == null) {
            return 0;
        }
        return jsonObject.optLong(key, 0L);
    }

    public static long getAppLibcMemByte() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e9e6348cb59d155a374c110bc8b89033",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e9e6348cb59d155a374c110bc8b89033");
        }
        return readWatermarkLong("appLibcMemByte");
    }

    public static long getAppUsedJavaMemByte() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ca48224bf89c1b393700291848103fd3",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "ca48224bf89c1b393700291848103fd3");
        }
        return readWatermarkLong("appUsedJavaMemByte");
    }
}
