/*
 * Sends a snapshot event for a location request only when its gateway name is a known fusion type
 * or quick positioning and the matching config switch allows it. The caller's map is stamped with
 * babel_key, filled by the base collect, logged as JSON and reported, and any exception on that
 * path is logged and swallowed. A single instance is created lazily with double-checked locking.
 */
package com.meituan.android.common.locate.platform.logs;

import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.FastLocationConfig2;
import com.meituan.android.common.locate.reporter.SingleFusionConfig2;
import com.meituan.android.common.locate.util.GsonUtils2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SingleFusionWrapper extends LogDataWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gateway names governed by SingleFusionConfig2; Arrays.asList gives a fixed-size list.
     */
    public static final List<String> fusionTypes = Arrays.asList("SINGLE-DELAY", "SINGLE-LOADER",
            "SINGLE-FUSION", "SINGLE-FUSION-V2");

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile SingleFusionWrapper instance;

    static {
        Paladin.record(-1860767230152240417L);
    }

    public static SingleFusionWrapper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6833e50120af942168ba2118dfa11d54", 4611686018427387904L)) {
            return (SingleFusionWrapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6833e50120af942168ba2118dfa11d54");
        }
        if (instance == null) {
            synchronized (SingleFusionWrapper.class) {
                if (instance == null) {
                    instance = new SingleFusionWrapper();
                }
            }
        }
        return instance;
    }

    public void putFusionData(ConcurrentHashMap<String, String> data, String giewayCodeName) {
        if (PatchProxy.isSupport(new Object[]{data, giewayCodeName}, this, changeQuickRedirect, false, "766ee6c20da3f10640ed6d9c8d92dcfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, giewayCodeName}, this, changeQuickRedirect, false, "766ee6c20da3f10640ed6d9c8d92dcfa");
            return;
        }
        // Unknown names, null included, return without touching the map; for example
        // "SINGLE-LOADER" passes only if isOpenBabel returns true.
        if (fusionTypes.contains(giewayCodeName)) {
            // 融合定位 控制
            if (!SingleFusionConfig2.getInstance(AppContextHolder.getAppContext()).isOpenBabel()) {
                return;
            }
        } else if ("QUICK-POSITION".equals(giewayCodeName)) {
            // 快速定位 控制
            if (!FastLocationConfig2.getInstance(AppContextHolder.getAppContext()).isBabelEnabled()) {
                return;
            }
        } else {
            return;
        }

        // Set before collect, so the key is in the map that collect sees and in the report.
        data.put("babel_key", giewayCodeName);
        try {
            collect(data);
            // Since babel_key was just added, this stops the report only if collect leaves the map
            // empty.
            if (data.isEmpty()) {
                return;
            }
            LogUtils.log("SingleFusionWrapper:" + GsonUtils2.createGson().toJson(data));
            BabelReporter.report("maplocatesdksnapshot", data);
        } catch (Exception e) {
            LogUtils.log("FusionBabelWrapper::report: " + e.getMessage());
        }
    }

}
