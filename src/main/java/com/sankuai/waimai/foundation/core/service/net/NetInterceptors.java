/*
 * Builds an ordered list of w instances by passing each of the four key constants below to b.a.
 * Two of the keys are used only when WMEnvironment.e() or f() returns true, and null results are
 * left out. The list is assembled in a fixed order: server, crawler, business, then common params.
 */
package com.sankuai.waimai.foundation.core.service.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.waimai.foundation.core.WMEnvironment;
import com.sankuai.waimai.router.b;

import java.util.ArrayList;
import java.util.List;

public final class NetInterceptors {
    /**
     * These are the keys passed to b.a with w.class in buildInterceptors.
     */
    public static final String MT_COMMON_PARAMS_INTERCEPTOR = "interceptor_mt_common_params";
    public static final String SERVER_INTERCEPTOR = "interceptor_server";
    public static final String CRAWLER_INTERCEPTOR = "interceptor_crawler";
    public static final String BUSINESS_INTERCEPTOR = "interceptor_business";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4470789268071338105L);
    }

    private static List<w> buildInterceptors() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the body below never runs.
        if (PatchProxy.isSupport(args, null, redirect, true, "58b6ed382cc24ef0d4cfbc9b94a2710c",
                4611686018427387904L)) {
            return (List<w>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "58b6ed382cc24ef0d4cfbc9b94a2710c");
        }
        // 构建通用拦截器
        List<w> list = new ArrayList<>();
        // The same condition is tested again before the last key, so both gated entries are added
        // or both are skipped.
        if (WMEnvironment.e() || WMEnvironment.f()) {
            w serverInterceptor = b.a(w.class, SERVER_INTERCEPTOR);
            if (serverInterceptor != null) {
                list.add(serverInterceptor);
            }
        }
        // For example, if neither e() nor f() is true and every key yields an instance, the result
        // is just [crawler, business].
        w crawlerInterceptor = b.a(w.class, CRAWLER_INTERCEPTOR);
        if (crawlerInterceptor != null) {
            list.add(crawlerInterceptor);
        }
        w bizInterceptor = b.a(w.class, BUSINESS_INTERCEPTOR);
        if (bizInterceptor != null) {
            list.add(bizInterceptor);
        }
        if (WMEnvironment.e() || WMEnvironment.f()) {
            w commonParamsInterceptor = b.a(w.class, MT_COMMON_PARAMS_INTERCEPTOR);
            if (commonParamsInterceptor != null) {
                list.add(commonParamsInterceptor);
            }
        }
        // If every lookup yields null, this returns an empty, mutable list rather than null.
        return list;
    }
}
