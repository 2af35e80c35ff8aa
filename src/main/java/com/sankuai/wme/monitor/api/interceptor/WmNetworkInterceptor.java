/*
 * Hooks API-call counting and trace-id logging into two network stacks. For OkHttp, the request
 * proceeds first; then, if ApiCallMonitor.enabled is true, the full URL is counted and the
 * response's M-TraceId is logged. For the nvnetwork Rx chain, the URL is counted before
 * proceeding, and each response passes through TraceIdFunc, which does the logging.
 */
package com.sankuai.wme.monitor.api.interceptor;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.BaseInterceptor;
import com.sankuai.wme.monitor.api.ApiCallMonitor;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public final class WmNetworkInterceptor extends BaseInterceptor {

    static {
        Paladin.record(-145511736055632089L);
    }

    public static final String TAG = "WmNetWorkEnvironment";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        // Proceeding comes first because the trace id is read from the response; if proceed
        // throws, nothing is counted or logged for that call.
        Response response = chain.proceed(request);

        if (httpUrl != null && ApiCallMonitor.enabled) {
            String traceId = getHeader(response, "M-TraceId");
            // A missing (null) or empty header is logged as an empty string.
            traceId = TextUtils.isEmpty(traceId) ? "" : traceId;
            ApiCallMonitor.recordApiCall(httpUrl.toString());
            AppLogger.logInfo(TAG, httpUrl + " M-TraceId:" + traceId);
        }
        return response;
    }

    @Override
    public final Observable<com.dianping.nvnetwork.Response> intercept(RxInterceptor.RxChain chain) {
        // There is no enabled check here because recordApiCall returns at once when it is
        // disabled. The call is counted before the request runs, so requests that later fail are
        // counted too.
        ApiCallMonitor.recordApiCall(chain.request().url());
        return proceedRx(chain);
    }

    private static String getHeader(Response response, String name) {
        if (PatchProxy.isSupport(new Object[]{response, name}, null, changeQuickRedirect, true, "adf4865e58a221ef1047325a41670c4a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{response, name}, null, changeQuickRedirect, true, "adf4865e58a221ef1047325a41670c4a");
        }
        // OkHttp's Headers.get returns null when the header is absent.
        return response.headers().get(name);
    }

    // Logs the trace id of each response from the nvnetwork chain.
    private Observable<com.dianping.nvnetwork.Response> proceedRx(RxInterceptor.RxChain chain) {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "2a1047e79352ccd9de29608d0cf5461e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "2a1047e79352ccd9de29608d0cf5461e");
        }
        com.dianping.nvnetwork.Request request = chain.request();
        String url = request.url();
        // map applies TraceIdFunc to each response the chain emits, and url is taken from the
        // request now so the log line can name it.
        return chain.proceed(request).map(new TraceIdFunc(this, url));
    }
}
