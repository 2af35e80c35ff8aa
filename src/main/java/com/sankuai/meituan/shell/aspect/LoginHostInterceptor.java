/*
 * Does the same host rewrite for the retrofit2 Interceptor2 chain, where the URL is a plain
 * string: a non-empty URL goes through SwitchTestEnv.rewriteUrl and the request is rebuilt with
 * the result, and any other request goes on unchanged.
 */
package com.sankuai.meituan.shell.aspect;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.Response2;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

public final class LoginHostInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7698714182854175877L);
    }

    @Override
    public final Response2 intercept(Chain chain) throws IOException {
        final Request originRequest = chain.request();
        final Response2 originResponse;
        // TextUtils.isEmpty is true for both null and an empty string, so either case skips the
        // rewrite.
        if (!TextUtils.isEmpty(chain.request().url())) {
            String originUrl = chain.request().url();

            AppLogger.logInfo("WmLoginHostInterceptor", "originUrl: " + originUrl);

            // Unlike HostUrlInterceptor there is no update-check exemption here, so every
            // non-empty URL is rewritten.
            final String newUrl = SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), originUrl);
            AppLogger.logInfo("WmLoginHostInterceptor", "newUrl: " + newUrl);

            originResponse = chain.proceed(originRequest
                    .newBuilder()
                    .url(newUrl)
                    .build());

        } else {
            originResponse = chain.proceed(chain.request());
        }
        return originResponse;
    }
}
