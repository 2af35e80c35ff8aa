/*
 * Accepts every request and, when handling one, only calls callback.a(); the only other behaviour
 * it adds is the PrefetchRouterInterceptor that its constructor passes to a().
 */
package com.sankuai.wme.environment.sdk.other.router;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.prefetch.PrefetchRouterInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;

public final class PassThroughRouteHandler extends h {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2628301444851057873L);
    }

    public PassThroughRouteHandler() {
        a(new PrefetchRouterInterceptor());
    }

    @Override
    public final void a(@NonNull j request, @NonNull g callback) {
        // pass through
        callback.a();
    }

    @Override
    public final boolean a(@NonNull j request) {
        return true;
    }
}
