/*
 * Rewrites the URL of each outgoing OkHttp request before it is sent. URLs that
 * AppUpdatePathChecker marks as update checks pass through as they are, and every other URL goes
 * through SwitchTestEnv.rewriteUrl. The chain then proceeds with a copy of the request that
 * carries the result.
 */
package com.sankuai.meituan.shell.aspect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.environment.network.implement.AppUpdatePathChecker;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostUrlInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4609080249678747280L);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        final Request originRequest = chain.request();

        AppLogger.logInfo("WmBizHostInterceptor", "intercept");

        final Response originResponse;
        if (chain.request().url() != null) {

            String originUrl = chain.request().url().toString();
            AppLogger.logInfo("WmBizHostInterceptor", "originUrl: " + originUrl);

            String newUrl;
            // The update-check test runs first, so such a URL is never handed to rewriteUrl, even
            // where the rewrite would change it.
            if (AppUpdatePathChecker.isAppUpdateCheckUrl(originUrl)) {
                AppLogger.logInfo("WmBizHostInterceptor", "isInWhiteList: " + originUrl);
                newUrl = originUrl;
            } else {
                newUrl = SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), originUrl);
            }

            AppLogger.logInfo("WmBizHostInterceptor", "newUrl: " + newUrl);


            final HttpUrl newHttpUrl = HttpUrl.parse(newUrl);



            // newBuilder copies the original request's method, headers and body, so only the URL
            // differs from the request the caller built.
            originResponse = chain.proceed(originRequest
                    .newBuilder()
                    .url(newHttpUrl)
                    .build());


        } else {
            // A request without a URL is forwarded untouched, and nothing is rewritten or logged
            // beyond the first line.
            originResponse = chain.proceed(originRequest);
        }

        return originResponse;
    }
}
