package com.meituan.msc.modules.router;

import android.text.TextUtils;

import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.RuntimeDestroyReason;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Checks on mini program app ids.
 */
public final class AppIdUtils {
    /** The routes from MMP app ids to the MSC apps that stand in for them, by MMP app id. */
    private static final Map<String, RouteEntry> routeMap = new ConcurrentHashMap<>();

    private AppIdUtils() {
    }

    /** Where an MMP app is routed: the MSC app id, and whether the app keeps its lifecycle. */
    public static final class RouteEntry {
        public final String appId;
        public final boolean appLifeCyclePersist;

        public RouteEntry(String appId, boolean appLifeCyclePersist) {
            this.appId = appId;
            this.appLifeCyclePersist = appLifeCyclePersist;
        }
    }

    /** The live route table by MMP app id; changes to it change the routing. */
    public static Map<String, RouteEntry> getRouteMap() {
        return routeMap;
    }

    /** A copy of the route table by MMP app id. */
    public static Map<String, RouteEntry> getRouteConfig() {
        return new HashMap<>(routeMap);
    }

    /** Whether the MMP app is kept out of the offline route: it has a route to an MSC app. */
    public static boolean isExcluded(String mmpAppId) {
        return mmpAppId != null && routeMap.containsKey(mmpAppId);
    }

    /** Whether appId can name a mini program: non-null and not blank. */
    public static boolean checkAppId(String appId) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appId.trim());
    }

    /**
     * The MMP app id an MSC app was migrated from. No MSC-to-MMP id table ships with this build, so
     * there is none.
     */
    public static String getMMPAppId(String appId) {
        return null;
    }

    /**
     * Rolls the app back to the MMP route: its runtime, if it has one, is destroyed, so that the
     * next open no longer reuses it.
     */
    public static void rollback(String appId) {
        EngineContext runtime = ActiveRuntimeHolder.getRuntime(appId);
        if (runtime != null) {
            ActiveRuntimeHolder.destroyRuntime(runtime, RuntimeDestroyReason.MMP_ROUTER_ROLLBACK);
        }
    }
}
