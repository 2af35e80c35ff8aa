/*
 * Maps each nvnetwork Response that WmNetworkInterceptor.proceedRx receives. When
 * ApiCallMonitor.enabled is true and the headers hold M-TraceId, it logs that value with the
 * request URL under the interceptor's tag, then emits the rebuilt response.
 */
package com.sankuai.wme.monitor.api.interceptor;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dianping.nvnetwork.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.api.ApiCallMonitor;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import rx.functions.Func1;

public final class TraceIdFunc implements Func1<Object, Response> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final WmNetworkInterceptor outer;
    public final String url;

    public TraceIdFunc(WmNetworkInterceptor wmNetworkInterceptor, String url) {
        this.outer = wmNetworkInterceptor;
        this.url = url;

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public final Response call(Object response) {
        // The input is cast, so anything other than an nvnetwork Response throws
        // ClassCastException here.
        return logTraceId((Response) response);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private Response logTraceId(Response response) {
        HashMap<String, String> map = response.headers();
        if (map != null && map.containsKey("M-TraceId")) {
            if (ApiCallMonitor.enabled) {
                AppLogger.logInfo(WmNetworkInterceptor.TAG, url + " M-TraceId: " + map.get("M-TraceId"));
            }
        }

        // The result of newBuilder().build() is emitted downstream, not the object that was
        // received.
        return response.newBuilder().build();
    }
}
