package com.sankuai.wme.environment.sdk.other.router;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

public final class MrnRouteHandler extends h {
    public static final String MRN_URL_PREFIX = "mrn://routes.example";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7544469929925153079L);
    }

    @Override
    public final boolean a(@NonNull j request) {
        return isMrnLink(request.d());
    }

    /**
     * Whether url is an mrn link. The app writes these links with many hosts (and some with a
     * path) for the same container, so only the scheme is compared.
     */
    public static boolean isMrnLink(String url) {
        return url != null && url.startsWith("mrn://");
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        Bundle bundle = request.a(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra");
        if (bundle != null) {
            String url = bundle.getString("url");
            // A missing or empty url stops here with a toast and an error log that includes
            // request.d(); nothing is launched.
            if (TextUtils.isEmpty(url)) {
                ToastUtils2.showToast("跳转参数错误");
                AppLogger.logError("mrn url error" + request.d());
                return;
            }
            if (RouterConfigManager.getInstance().isMrnEnabled()) {
                HornData.HornRouterData hornRouterData = RouterConfigManager.getInstance().routeUrl(url);
                // A mapping is applied only when it exists and names a non-empty dstUrl; the
                // chain-start report and the KnbAppEnvironment logout happen only in that case,
                // before the url is replaced.
                if (hornRouterData != null && !TextUtils.isEmpty(hornRouterData.dstUrl)) {
                    ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_wme_mrn", hornRouterData.traceName, "", ""));
                    KnbAppEnvironment.getInstance().logout();
                    url = hornRouterData.dstUrl;
                }
            }
            RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url);
            if (request.f_3 != null && request.f_3.size() > 0) {
                builder.addParams(request.f_3);
            }
            builder.launch(request.d_3);
        } else {
            ToastUtils2.showToast("Router参数错误");
        }
    }
}
