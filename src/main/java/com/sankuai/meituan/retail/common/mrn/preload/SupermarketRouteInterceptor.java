/*
 * Starts a preload for two supermarket MRN entry pages before the route continues, and always
 * passes the request on to the chain afterwards. The preload runs only when preloading is enabled,
 * request.e is hierarchical and does not begin with the meituanwaimaibusiness scheme, mrn_biz is
 * supermarket, and mrn_entry is one of the two entry constants.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * 超市-MRN拦截器.
 * <p>
 * 主要功能：跳转到指定的超市MRN页面前触发预加载
 */
public final class SupermarketRouteInterceptor implements com.sankuai.waimai.router.core.i {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8092715542714679592L);
    }
    public static final String BIZ_SUPERMARKET = "supermarket";
    public static final String WAIMAI_BUSINESS_SCHEME = "meituanwaimaibusiness";
    public static final String STORE_OPERATION_ENTRY = "retail-store-operation";
    public static final String GOODS_MONITORING_ENTRY = "retail-cm-goods-info-monitoring";

    @Override
    public final void a(@NonNull com.sankuai.waimai.router.core.j request, @NonNull com.sankuai.waimai.router.core.g chain) {
        if (ApiHosts.isPreloadEnabled() && request.e.isHierarchical()) {
            if (!isWaimaiScheme(request) && BIZ_SUPERMARKET.equals(request.e.getQueryParameter("mrn_biz"))) {
                String entry = request.e.getQueryParameter("mrn_entry");
                // Null is mapped to "" because a switch on a null String throws
                // NullPointerException. An absent mrn_entry then hits default and skips the
                // preload.
                switch (entry == null ? "" : entry) {
                    case STORE_OPERATION_ENTRY:
                    case GOODS_MONITORING_ENTRY:
                        // Runs synchronously before chain.a() below. For example,
                        // mrn_biz=supermarket&mrn_entry=retail-store-operation preloads, while
                        // mrn_entry=other does not.
                        PreloadFacade.createPage(request.e).execute();
                        break;
                    default:
                        break;
                }
            }
        }
        // Any exception from chain.a() is reported and answered with chain.a(500), so a failure
        // further down the chain does not escape this method.
        try {
            chain.a();
        } catch (Exception e) {
            AppLogger.failFastException(e);
            chain.a(500);
        }
    }

    /**
     * 请求URI是否以meituanwaimaibusiness开头
     *
     * @param request 路由请求
     * @return true 表示以该scheme开头
     */
    private boolean isWaimaiScheme(@NonNull com.sankuai.waimai.router.core.j request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bce98895fb3fcb1fae4284e72dd58305", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bce98895fb3fcb1fae4284e72dd58305")).booleanValue();
        } else {
            return request.e.toString().startsWith(WAIMAI_BUSINESS_SCHEME);
        }
    }
}
