/*
 * Routes an H5 request to either the "/web" or the "/sub_web" page, choosing by the current POI, a
 * test flag, WebProcessManager checks and a URL blacklist. The url comes from the request's e
 * field, the intent-extra Bundle is copied into the route, f_3 params are appended, and the route
 * launches with d_3. Only the "/sub_web" path rewrites urls. A null e sends BAD_REQUEST_CODE to
 * the callback and launches nothing.
 */
package com.sankuai.wme.knb;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.knb.webprocess.WebProcessManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public class H5JumpHandler extends com.sankuai.waimai.router.core.h {

    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String TAG = H5JumpHandler.class.getSimpleName();

    /**
     * Passed to the callback when the request carries no e value.
     */
    public static final int BAD_REQUEST_CODE = 400;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2198920476522123625L);
    }

    public H5JumpHandler() {
        // Registers a PrefetchRouterInterceptor through the inherited a method when the handler is
        // built.
        a(new com.meituan.android.preload.prefetch.PrefetchRouterInterceptor());
    }

    @Override
    public final boolean a(@NonNull com.sankuai.waimai.router.core.j request) {
        // Accepts every request; all choosing happens in the two-argument a method.
        return true;
    }

    @Override
    public final void a(@NonNull com.sankuai.waimai.router.core.j request, @NonNull com.sankuai.waimai.router.core.g callback) {

        if (request.e == null) {
            callback.a(BAD_REQUEST_CODE);
            return;
        }
        String url = request.e.toString();
        RouteBuilder route;
        // Null when the request holds no Bundle under that key, through the null default.
        Bundle bundle = request.a(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        // No POI, or a retail POI, opens in the main process before any web-process check runs.
        if (PoiManager.getInstance().getPoi() == null || PoiManager.getInstance().getPoi().isRetail()) {
            AppLogger.logInfo(TAG, "H5Jump: open h5 in main process");
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        } else if (isTestMain(bundle) || !WebProcessManager.canOpenWebProcess() || WebProcessManager.isBlackListUrl(url)) {
            AppLogger.logInfo(TAG, "H5Jump: open h5 in main process");
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web");
        } else {
            AppLogger.logInfo(TAG, "H5Jump: open h5 in web process");
            route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/sub_web");
            String realUrl = bundle != null ? bundle.getString("url") : "";
            if (!TextHighlightUtils.isEmptyOrNullText(realUrl)) {
                // appendProcessParam runs before addKnbParams, the same order used for url below,
                // so both urls carry the same added params.
                realUrl = UrlUtils2.addKnbParams(UrlUtils2.appendProcessParam(realUrl));
                bundle.putString("url", realUrl);
            }
            url = UrlUtils2.addKnbParams(UrlUtils2.appendProcessParam(url));
        }

        // In debug mode HostHelper.getRealUrl maps the url before it is stored; otherwise it is
        // stored as is.
        route.putString(URL_KEY, AppEnv.isDebugMode() ? HostHelper.getRealUrl(url) : url);
        if (bundle != null) {
            // Copies every extra, so keys such as "url" (the same key as URL_KEY) and "test_main"
            // reach the opened page too.
            route.bundle.putAll(bundle);
        }

        if (request.f_3 != null && request.f_3.size() > 0) {
            route.addParams(request.f_3);
        }

        route.launch(request.d_3);
    }

    private boolean isTestMain(Bundle bundle) {
        // When PatchProxy reports support, its dispatched Boolean replaces the local check.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b29cbb07639c8f539eb5c5f9654266e3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b29cbb07639c8f539eb5c5f9654266e3")).booleanValue();
        }
        // Bundle.getBoolean yields false when "test_main" is absent, and a null bundle also yields
        // false.
        return bundle != null ? bundle.getBoolean("test_main") : false;
    }
}
