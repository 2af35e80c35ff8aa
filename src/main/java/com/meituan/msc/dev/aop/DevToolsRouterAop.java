/*
 * Dev-tools hooks for routing. addCheckUpdateMock attaches a check-update mock interceptor to an
 * outgoing router request. syncDebugRoutes reconciles the app-id route map with the debug
 * manager's set of enabled app ids. Both methods start with a Robust redirect check; when it
 * reports support, the call goes to PatchProxy and the body is skipped. syncDebugRoutes changes
 * the map only when debugging is enabled, and it adds routes from debug configs before pruning, so
 * an id that gains a route in the loop is never pruned in the same call.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockContainer;
import com.meituan.msc.modules.router.AppIdUtils;
import com.meituan.msc.modules.router.RouterConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;

public final class DevToolsRouterAop {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3399367505444363499L);
    }

    public static void addCheckUpdateMock(RouterConfig.RouterRequest aopTarget) {
        Object[] objArr = {aopTarget};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "8256d69a89925848e6c038020d5ece0f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "8256d69a89925848e6c038020d5ece0f");
            return;
        }
        // The mock container is built from the request's own context and added to that request as
        // one more interceptor.
        CheckUpdateMockContainer container = new CheckUpdateMockContainer(aopTarget.context);
        aopTarget.addInterceptor(container);
    }

    public static void syncDebugRoutes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "eb39b0bd748f983d82a22f8198ad9690",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "eb39b0bd748f983d82a22f8198ad9690");
            return;
        }
        // Example: enabled ids {A, B}, route map {A, C}, configs {B}. The loop adds B from its
        // config, A keeps its existing entry, and the prune below drops C, leaving {A, B}.
        if (DebugManager2.isEnabled()) {
            Set<String> appIds = DebugManager2.getEnabledAppIds();
            Map<String, AppIdUtils.RouteEntry> routeMap = AppIdUtils.getRouteMap();
            Map<String, DebugManager2.RouteConfig2> configs = DebugManager2.getRouteConfigs();
            for (String str : appIds) {
                // Ids that already have a route keep it unchanged. A config only fills a missing
                // route, and a null config value is skipped.
                if (!routeMap.containsKey(str) && configs.containsKey(str)) {
                    DebugManager2.RouteConfig2 routeConfig2 = configs.get(str);
                    if (routeConfig2 != null) {
                        routeMap.put(str, new AppIdUtils.RouteEntry(routeConfig2.source, routeConfig2.target));
                    }
                }
            }
            // Drop every route whose app id is no longer enabled for debugging
            routeMap.keySet().retainAll(appIds);
        }
    }

}
