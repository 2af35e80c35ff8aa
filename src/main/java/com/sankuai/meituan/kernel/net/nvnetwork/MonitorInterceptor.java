/*
 * Records the URL of every request passing through this interceptor with DpMonitorUtil, then
 * forwards the same request unchanged, so the response Observable comes straight from the rest of
 * the chain.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;

import rx.Observable;

/**
 * 监控接入
 */
public final class MonitorInterceptor implements RxInterceptor {
    static {
        Paladin.record(-8677023211170147314L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        final Request request = chain.request();
        DpMonitorUtil.recordRequestUrl(request.url());
        return chain.proceed(request);
    }
}
