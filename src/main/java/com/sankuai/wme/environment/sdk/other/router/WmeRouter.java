/*
 * Extends the superclass a: the public constructor adds a RedirectInterceptor through a(), then
 * registers PassThroughRouteHandler and MrnRouteHandler, in that order, through b().
 */
package com.sankuai.wme.environment.sdk.other.router;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.common.a;
import com.sankuai.wme.environment.sdk.other.router.interceptor.RedirectInterceptor;

public final class WmeRouter extends a {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2729833249686634296L);
    }

    public WmeRouter(Context context) {
        super(context);
        a(new RedirectInterceptor());   // 统一降级重定向
        b(new PassThroughRouteHandler());
        b(new MrnRouteHandler());   // MRN用scheme前缀判断分发
    }

    /**
     * Forwards scheme and hostWhitelist to the superclass and adds no interceptor or handler.
     */
    private WmeRouter(Context context, @Nullable String scheme, @Nullable String hostWhitelist) {
        super(context, scheme, hostWhitelist);
    }
}
