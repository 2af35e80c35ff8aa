/*
 * Adds a User-Agent header to each request, taking the value from UserAgentProvider on first use
 * and caching it in a field.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.singleton.UserAgentProvider;

import rx.Observable;

/**
 * User-Agent拦截器
 */
public final class UserAgentInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String userAgent = null;

    static {
        Paladin.record(7642807198896756910L);
    }

    @Override
    public Observable<Response> intercept(final RxChain chain) {
        Request request = chain.request();
        // An empty result is not cached, so the provider is asked again on the next request; with
        // no value the request is sent unchanged.
        if (TextUtils.isEmpty(userAgent)) {
            this.userAgent = UserAgentProvider.getUserAgent();
        }
        if (!TextUtils.isEmpty(userAgent)) {
            request = request.newBuilder().addHeaders("User-Agent", userAgent).build();
        }
        return chain.proceed(request);
    }

}
