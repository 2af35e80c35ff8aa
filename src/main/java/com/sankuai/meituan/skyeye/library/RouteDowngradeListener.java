package com.sankuai.meituan.skyeye.library;

import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.router.event.RouteEventInfo;
import com.sankuai.meituan.router.event.RouteEventListener;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.skyeye.library.core.ReportCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns each route downgrade event into a flat map and sends it to Babel. The map holds the
 * origin, source, target and final target page and URI, plus params as a JSON string and the
 * dataFrom value. DebugConfig.useBabelLog() chooses between logging it directly in real time and
 * handing it to ReportCache. Exceptions thrown while building or sending are swallowed, so onEvent
 * never throws to the router.
 */
public final class RouteDowngradeListener implements RouteEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6349277068983607533L);
    }

    @Override
    public void onEvent(RouteEventInfo info) {
        // hot-patch dispatch
        Object[] args = {info};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6bea6300bcd96d9ba8805740be881f24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6bea6300bcd96d9ba8805740be881f24");
            return;
        }
        // Null events are ignored with no report.
        if (info == null) {
            return;
        }
        try {
            Map<String, Object> melodyInfoMap = new HashMap<>();
            melodyInfoMap.put("originPage", info.originActivity);
            melodyInfoMap.put("originUri", info.originUri);
            melodyInfoMap.put("srcPage", info.srcActivity);
            melodyInfoMap.put("srcUri", info.srcUri);
            // Fixed to 1 on every report sent from here.
            melodyInfoMap.put("needTransfer", 1);
            melodyInfoMap.put("targetPage", info.targetActivity);
            melodyInfoMap.put("targetUri", info.targetUri);

            // params is serialized with a fresh Gson so the map holds a string, not the original
            // object.
            melodyInfoMap.put("params", new Gson().toJson(info.params));
            melodyInfoMap.put("dataFrom", info.dataFrom);

            melodyInfoMap.put("targetFinalUri", info.targetFinalUri);
            melodyInfoMap.put("targetFinalPage", info.targetFinalActivity);
            if (DebugConfig.useBabelLog()) {
                Babel.logRT(new Log.Builder("路由降级事件监控")
                        .reportChannel("met_babel_android")
                        .tag("route_config_Event")
                        .optional(melodyInfoMap)
                        .build());
            } else {
                ReportCache.getInstance().reportBabelData(melodyInfoMap);
            }
        } catch (Exception e) {
            //ignore exception
        }
    }
}
