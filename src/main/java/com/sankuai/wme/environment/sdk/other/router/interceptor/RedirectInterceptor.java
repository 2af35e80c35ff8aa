/*
 * Replaces a request's Uri with the one returned by RouterRedirectHelper.resolveRedirect and falls
 * back to the original Uri when the redirected route fails. a(request, callback) stores the
 * original Uri and a hit flag on the request under the keys below and installs
 * RedirectCallbackWrapper through request.b. On failure the wrapper restores the original Uri,
 * sets the disable flag and dispatches the request again through com.sankuai.waimai.router.b.a.
 * The three keys are the only state the two share, and reportMetric sends a 1 or 0 metric for both
 * the mapping step and the jump.
 */
package com.sankuai.wme.environment.sdk.other.router.interceptor;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.waimai.router.core.e;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.monitor.MonitorManager2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class RedirectInterceptor implements i {

    /**
     * When true on a request, the interceptor leaves it alone and the wrapper does not fall back;
     * the wrapper sets it before re-dispatching.
     */
    public static final String DISABLE_REDIRECT_KEY = "wme_disable_redirect";

    /**
     * Holds the request's Uri from before the redirect, read back by the wrapper on failure.
     */
    public static final String ORIGIN_REDIRECT_URI_KEY = "wme_origin_redirect_uri";

    /**
     * True once a redirect was applied; read by the wrapper's fallback check and by the isRedirect
     * tag.
     */
    public static final String HIT_REDIRECT_FLAG_KEY = "is_hit_wme_redirect_uri";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-614501973648657211L);
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        // callback.a() sits in finally, so it runs exactly once on every path, including both
        // early returns and any exception.
        try {
            if (!RedirectRouterConfig.getConfig().isEnable()) {
                return;
            }
            if (request.a(Boolean.class, DISABLE_REDIRECT_KEY, false)) {
                // 禁用重定向
                return;
            }
            // The wrapper is installed whether or not a redirect matches, so its jump metric also
            // covers requests that are not redirected.
            request.b(new RedirectCallbackWrapper(request.a()));
            Uri uri = RouterRedirectHelper.resolveRedirect(request.e);
            // Reported before the new Uri is set, so the tags describe the original Uri and
            // isRedirect is still 0; success only means a Uri was found, even one then skipped
            // because it is not hierarchical.
            reportMetric("wm_knb_router_mapping", request, uri != null);
            if (uri != null && uri.isHierarchical()) {
                request.a(HIT_REDIRECT_FLAG_KEY, true);
                // The original Uri is saved before request.a(uri) replaces it, because the
                // fallback needs it.
                request.a(ORIGIN_REDIRECT_URI_KEY, request.e);
                request.a(uri);
            }
        } catch (Exception ignored) {
            MonitorManager2.getInstance().reportException(ignored, "");
        } finally {
            callback.a();
        }
    }

    /**
     * Holds the callback that was on the request and calls it first, then adds the jump metric and
     * the fallback.
     */
    private static final class RedirectCallbackWrapper implements e {
        public static ChangeQuickRedirect changeQuickRedirect;
        public e delegate;

        public RedirectCallbackWrapper(e callback) {
            if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "e4a0a239c51bd9b8797b6768ba43ca74", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "e4a0a239c51bd9b8797b6768ba43ca74");
                return;
            }
            delegate = callback;
        }

        @Override
        public final void a(@NonNull j request) {
            if (delegate != null) {
                delegate.a(request);
            }
            reportRedirect("wm_knb_router_jump", request, true);
        }

        @Override
        public final void a(@NonNull j request, int errorType) {
            if (delegate != null) {
                delegate.a(request, errorType);
            }
            reportRedirect("wm_knb_router_jump", request, false);
            // 路由重定向，降级逻辑
            boolean valid = request.a(Boolean.class, HIT_REDIRECT_FLAG_KEY, false)
                    && !request.a(Boolean.class, DISABLE_REDIRECT_KEY, false);
            // Trace: the first failure after a redirect has hit true and disable false, so the
            // fallback runs and sets disable; if the original Uri then fails too, valid is false,
            // so at most one fallback happens per request.
            if (valid) {
                Uri originUri = request.a(Uri.class, ORIGIN_REDIRECT_URI_KEY, null);
                if (originUri != null) {
                    Log.e("lt-log", "走降级逻辑了->" + request.e);
                    // Set before re-dispatch so the interceptor returns early on the second pass
                    // and the original Uri is not redirected again.
                    request.a(DISABLE_REDIRECT_KEY, true);
                    request.a(originUri);
                    // 重定向路径不通，降级到原始路径，不用在重新经过拦截器
                    com.sankuai.waimai.router.b.a(request);
                }
            }
        }
    }

    /**
     * Public pass-through to the private reportMetric.
     */
    public static void reportRedirect(String metricName, j request, boolean success) {
        reportMetric(metricName, request, success);
    }

    // 上报降级Uri监控
    private static void reportMetric(String metricName, j request, boolean success) {
        if (PatchProxy.isSupport(new Object[]{metricName, request, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5ddc60478d6a2aee6d9ebcbb5956119c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{metricName, request, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5ddc60478d6a2aee6d9ebcbb5956119c");
            return;
        }
        try {
            // A single value: 1 for success, 0 for failure.
            List<Float> values = Arrays.asList(success ? new Float("1") : new Float("0"));
            // A new MetricMonitorService is built on every call from the app id, app context and
            // union id.
            MetricMonitorService metricMonitorManager = new MetricMonitorService
                    (AppEnv.APP_ID, AppEnv.getAppContext(), AppEnvironmentBase.getInstance().getUnionId());
            MetricMonitor monitor = metricMonitorManager.addValues(metricName, values);
            // Page and tech tags apply only to a hierarchical Uri: isHttpUri is checked first,
            // then a Uri starting with /, then the path is matched against /mtf, /mrn and /knb in
            // that order.
            if (request != null && request.e.isHierarchical()) {
                Uri uri = request.e;
                String path = uri.getPath();
                if (RouterRedirectHelper.isHttpUri(uri)) {
                    monitor.addTags("page", uri.buildUpon().clearQuery().toString());
                    monitor.addTags("tech", "web");
                } else if (uri.toString().startsWith("/")) {
                    monitor.addTags("page", uri.buildUpon().clearQuery().toString());
                    monitor.addTags("tech", "native");
                } else if (path != null) {
                    Map<String, String> params = RouterRedirectHelper.getQueryParams(uri);
                    if (path.contains("/mtf")) {
                        String scene = params.get("mtf_page");
                        if (scene != null && scene.equals("flap")) {
                            String flapId = params.get("flap_id");
                            String entry = params.get("flap_entry");
                            String biz = params.get("moduleName");
                            // An empty moduleName falls back to waimai_e_flutter, so flap_id 7 and
                            // flap_entry home give waimai_e_flutter/7/home; a missing id or entry
                            // shows as null.
                            String page = (TextUtils.isEmpty(biz) ? "waimai_e_flutter" : biz) + "/" + flapId + "/" + entry;
                            monitor.addTags("page", page);
                            monitor.addTags("tech", "flap");
                        } else {
                            monitor.addTags("tech", "flutter");
                            monitor.addTags("page", scene);
                        }
                    } else if (path.contains("/mrn")) {
                        // Missing parameters are concatenated as null, so a Uri with only
                        // mrn_biz=a gives a/null/null.
                        final String page = params.get("mrn_biz") + "/" +
                                params.get("mrn_entry") + "/" +
                                params.get("mrn_component_biz");
                        monitor.addTags("page", page);
                        monitor.addTags("tech", "mrn");
                    } else if (path.contains("/knb") && params.get("url") != null) {
                        String url = params.get("url");
                        monitor.addTags("page",
                                Uri.parse(url).buildUpon().clearQuery().toString());
                        monitor.addTags("tech", "knb");
                    } else {
                        monitor.addTags("page", uri.toString());
                        monitor.addTags("tech", "unknown");
                    }
                }
                // isRedirect is tagged for every hierarchical Uri, including one whose null path
                // left it without page or tech tags.
                monitor.addTags("isRedirect", request.a(Boolean.class, HIT_REDIRECT_FLAG_KEY, false) ? "1" : "0");
                Log.e("lt-log", metricName + " -> " + success + "->" + uri);
            }
            // platform and appVersion are added even when request is null or its Uri is not
            // hierarchical.
            monitor.addTags("platform", "android");
            monitor.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
            monitor.send();
        } catch (Exception ignored) {
            MonitorManager2.getInstance().reportException(ignored, "");
        }
    }

}
