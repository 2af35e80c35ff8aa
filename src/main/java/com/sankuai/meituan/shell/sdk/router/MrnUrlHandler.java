/*
 * Routes mrn-prefixed requests by reading a url from the request's extra Bundle. When MRN is
 * enabled, the url may be rewritten through RouterConfigManager's routing lookup, and the result
 * is opened with a RouteBuilder from MemoryGcHook.createRoute. A missing Bundle or an empty url
 * shows a toast and stops before any navigation.
 */
package com.sankuai.meituan.shell.sdk.router;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 处理 mrn url 路由
 */
public final class MrnUrlHandler extends h {
    public static final String MRN_URL_PREFIX = "mrn://mrn.example";

    static {
        Paladin.record(6841441330195064352L);
    }

    @Override
    public final boolean a(@NonNull j request) {
        // String.matches treats request.d() as a regular expression that must match the whole
        // prefix constant for this handler to accept the request.
        return MRN_URL_PREFIX.matches(request.d());
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        Bundle params = request.a(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra");
        if (params != null) {
            String url = params.getString("url");
            if (TextUtils.isEmpty(url)) {
                ToastUtils2.showToast("跳转参数错误");
                AppLogger.logError("mrn url error" + request.d());
                return;
            }
            // The url is replaced only when MRN is enabled and the lookup returns a non-empty
            // dstUrl; a chain-monitor start and JS handler registration happen in that case alone.
            if (RouterConfigManager.getInstance().isMrnEnabled()) {
                HornData.HornRouterData hornRouter = RouterConfigManager.getInstance().routeUrl(url);
                if (hornRouter != null && !TextUtils.isEmpty(hornRouter.dstUrl)) {
                    ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_wme_mrn", hornRouter.traceName, "", ""));
                    JsHandlerRegistry.registerJsHandlers();
                    // 修改目标URL
                    url = hornRouter.dstUrl;
                }
            }
            RouteBuilder builder = MemoryGcHook.createRoute(PageContext.getInstance(), url);
            // Entries in request.f_3 are added to the builder only when it is non-null and has
            // entries.
            if (request.f_3 != null && request.f_3.size() > 0) {
                builder.addParams(request.f_3);
            }
            builder.start(request.d_3);
        } else {
            ToastUtils2.showToast("Router参数错误");
        }
    }
}
