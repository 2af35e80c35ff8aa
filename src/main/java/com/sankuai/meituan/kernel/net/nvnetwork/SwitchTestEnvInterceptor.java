/*
 * In debug builds, sends each request's URL through SwitchTestEnv, initialized in this
 * interceptor's constructor, and forwards the rewritten request; in other builds requests pass
 * through untouched.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.base.NetBaseConfig;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;

import rx.Observable;

/**
 * 测试环境转换工具接入
 */
public final class SwitchTestEnvInterceptor implements RxInterceptor {
    static {
        Paladin.record(3517006835327699308L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public SwitchTestEnvInterceptor() {
        if (NetBaseConfig.isDebug()) {
            SwitchTestEnv.init(NetBaseConfig.getContext());
        }
    }

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        final Request request = chain.request();

        if (NetBaseConfig.isDebug()) {
            final String url = request.url();
            final String switchUrl = SwitchTestEnv.rewriteUrl(NetBaseConfig.getContext(), url);
            // An empty or null rewrite result means no switch applies, so the original request
            // proceeds; otherwise a copy built with the new URL goes down the chain.
            if (!TextUtils.isEmpty(switchUrl)) {
                return chain.proceed(request.newBuilder().url(switchUrl).build());
            }
        }
        return chain.proceed(request);
    }
}
