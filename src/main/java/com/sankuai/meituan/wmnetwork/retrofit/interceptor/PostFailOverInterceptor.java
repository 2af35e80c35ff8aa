/*
 * Flags POST Shark requests whose URL the WMNetwork config lists for post fail-over, by setting
 * the flag on the request object itself. Every request, flagged or not, is passed on unchanged
 * otherwise.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;

public final class PostFailOverInterceptor implements RxInterceptor {

    static {
        Paladin.record(-1216833308025307014L);
    }

    @Override
    public Observable<Response> intercept(RxInterceptor.RxChain rxChain) {
        Request request = rxChain.request();
        String url = request.url();
        // The method check is case-sensitive, so "post" is never flagged. A null URL skips the
        // config lookup.
        if ("POST".equals(request.method()) && url != null && WMNetwork.getConfig().isPostFailOverUrl(url)) {
            request.setIsPostFailOver(true);
        }
        return rxChain.proceed(request);
    }
}
