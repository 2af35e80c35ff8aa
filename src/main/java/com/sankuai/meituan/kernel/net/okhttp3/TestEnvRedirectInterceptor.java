/*
 * In debug builds, rewrites each request's URL through SwitchTestEnv before sending it on down the
 * chain; in other builds, requests pass through untouched.
 */
package com.sankuai.meituan.kernel.net.okhttp3;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.kernel.net.base.NetBaseConfig;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 测试环境下，域名重定向拦截器。
 */

public final class TestEnvRedirectInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1895740138035974837L);
    }

    public TestEnvRedirectInterceptor() {
        // SwitchTestEnv is set up only here and only in debug, the same condition intercept checks
        // before calling rewriteUrl.
        if (NetBaseConfig.isDebug()) {
            SwitchTestEnv.init(NetBaseConfig.getContext());
        }
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        if (NetBaseConfig.isDebug()) {
            String requestUrl = request.url().url().toString();
            String newUrl = SwitchTestEnv.rewriteUrl(NetBaseConfig.getContext(), requestUrl);
            // A null or empty result means no rewrite, so the original request is kept; otherwise
            // newBuilder keeps the method, headers and body and replaces only the URL.
            if (!TextUtils.isEmpty(newUrl)) {
                request = request.newBuilder().url(newUrl).build();
            }
        }
        return chain.proceed(request);
    }
}
