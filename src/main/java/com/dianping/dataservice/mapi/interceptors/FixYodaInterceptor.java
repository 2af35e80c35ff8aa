/*
 * Strips yoda headers from a request when it carries the marker header x-mapi-yoda-clear set to
 * "true". In that case yodaReady, yodaVersion and the marker itself are removed, and the request
 * is rebuilt with the remaining headers. If anything in that step throws, the error is logged and
 * the request from the chain is forwarded instead. Responses pass through unchanged and are only
 * logged when request logs are enabled.
 */
package com.dianping.dataservice.mapi.interceptors;

import com.dianping.dataservice.mapi.utils.LogUtils;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * 根据 x-mapi-yoda-clear 标记清除 yoda 相关 header
 */
public class FixYodaInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8857614656424273750L);
    }

    @Override
    public Observable<Response> intercept(RxChain chain) {

        Request request = chain.request();
        try {
            HashMap<String, String> headers = request.headers();
            // Matches exactly "true", so a missing marker or "True" leaves the headers alone.
            // Calling equals on the literal avoids an exception when the header is absent.
            if (headers != null && "true".equals(headers.get("x-mapi-yoda-clear"))) {
                headers.remove("yodaReady");
                headers.remove("yodaVersion");
                // The marker is dropped as well, so it is not sent on to later stages.
                headers.remove("x-mapi-yoda-clear");
                request = request.newBuilder().headers(headers).build();
            }
        } catch (Throwable e) {
            LogUtils.loge("failed.clear.yoda.header", "[YODA-CLEAR] failed clear yoda header.", e, true);
            // Resets to the request as it came from the chain, discarding a half-built one.
            request = chain.request();
        }


        // Copied to a variable that is never reassigned, because the anonymous Func1 below can
        // only capture effectively final locals.
        Request finalReq = request;
        return chain.proceed(request)
                .map(new Func1<Response, Response>() {
                    @Override
                    public Response call(Response response) {
                        if (MapiConfig.get().isDisplayRequestLogs()) {
                            // Elapsed time is passed as 0 because this step does no timed work.
                            LogUtils.logRequestStep("收到原始请求结果", finalReq, 0);
                        }
                        return response;
                    }
                });
    }
}
