/*
 * Rewrites the URL of each request passing through the nvnetwork Rx chain via
 * SwitchTestEnv.rewriteUrl, except app-update check URLs, which keep their original address.
 * Requests without a URL continue unchanged. Unlike the other classes here, intercept has no
 * PatchProxy guard.
 */
package com.sankuai.meituan.shell.aspect;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.environment.network.implement.AppUpdatePathChecker;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import rx.Observable;

public final class NvHostInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(591471401192886254L);
    }

    @Override // com.dianping.nvnetwork.RxInterceptor
    public final Observable<Response> intercept(RxInterceptor.RxChain rxChain) {
        String newUrl;
        Request request = rxChain.request();
        // A null url skips both logging and rewriting and falls through to proceed with the
        // original request.
        if (request.url() != null) {
            String httpUrl = rxChain.request().url().toString();
            AppLogger.logDebug("NVHostInterceptor", "originUrl: " + httpUrl);
            if (AppUpdatePathChecker.isAppUpdateCheckUrl(httpUrl)) {
                AppLogger.logInfo("NVHostInterceptor", "isInWhiteList: " + httpUrl);
                newUrl = httpUrl;
            } else {
                newUrl = SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), httpUrl);
            }
            AppLogger.logDebug("NVHostInterceptor", "newUrl: " + newUrl);
            // The request is rebuilt with the chosen URL even when it did not change, so this
            // branch always passes a new Request down the chain.
            return rxChain.proceed(request.newBuilder().url(newUrl).build());
        }
        return rxChain.proceed(request);
    }
}
