/*
 * Passes each routed request to SmileLifecycle.setRouter, then calls a on the callback with no
 * check or change to the request.
 */
package com.sankuai.meituan.retail.common.smile.route;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.smile.SmileLifecycle;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;

/**
 * 路由拦截器
 */
public final class RouteHandler implements i {

    static {
        Paladin.record(-5672695434442005452L);
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        //路由拦截
        SmileLifecycle.setRouter(request);
        callback.a();
    }
}
