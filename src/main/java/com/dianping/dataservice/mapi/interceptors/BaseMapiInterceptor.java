/*
 * Base class for interceptors that change a request on its way down the chain and the response on
 * its way back. The request goes through handleRequest and then to chain.proceed. Each response
 * the chain emits goes through handleResponse. If either hook returns null, its unchanged input is
 * used and a warning is logged. When request logs are enabled, the time each hook takes is logged
 * under interceptorName.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.dianping.dataservice.mapi.utils.LogUtils;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Observable;
import rx.functions.Func1;

/**
 * Mapi 拦截器基类
 */
public abstract class BaseMapiInterceptor implements RxInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix for every log and warning line this class writes, so the steps of different
     * interceptors can be told apart.
     */
    public final String interceptorName;

    public BaseMapiInterceptor(String interceptorName) {
        this.interceptorName = interceptorName;
    }

    @Override
    public Observable<Response> intercept(RxChain chain) {
        final Request req = chain.request();

        // elapsedRealtimeNanos is monotonic, so the difference is the hook's own run time in
        // nanoseconds even if the wall clock changes.
        long startHandleRequestTime = SystemClock.elapsedRealtimeNanos();
        Request realReq = handleRequest(req);
        if (MapiConfig.get().isDisplayRequestLogs()) {
            long elapsedTime = SystemClock.elapsedRealtimeNanos() - startHandleRequestTime;
            if (MapiConfig.get().isDisplayRequestLogs()) {
                LogUtils.logRequestStep(interceptorName + ": 请求处理完毕", req, elapsedTime);
            }
        }

        // Falls back to the untouched request so that proceed never receives null and the chain
        // keeps going.
        if (realReq == null) {
            realReq = req;

            LogUtils.logw(interceptorName + ": 返回的 Request 对象为空，请检查拦截器实现", true);
        }

        // The response hook runs inside map, so it runs once per emitted response. Errors from
        // downstream pass through map and never reach handleResponse.
        return chain.proceed(realReq)
                .map(new Func1<Response, Response>() {
                    @Override
                    public Response call(Response response) {
                        long startHandleResponseTime = SystemClock.elapsedRealtimeNanos();
                        Response realResp = handleResponse(response);
                        if (MapiConfig.get().isDisplayRequestLogs()) {
                            long elapsedTime = SystemClock.elapsedRealtimeNanos() - startHandleResponseTime;
                            if (MapiConfig.get().isDisplayRequestLogs()) {
                                // Logged against the original request rather than realReq, so the
                                // log line matches the one written for the request step.
                                LogUtils.logRequestStep(interceptorName + ": 结果处理完毕", req, elapsedTime);
                            }
                        }

                        // Same fallback as for the request: a null from the hook yields the
                        // response as received.
                        if (realResp == null) {
                            LogUtils.logw(interceptorName + ": 返回的 Response 对象为空，请检查拦截器实现", true);

                            return response;
                        } else {
                            return realResp;
                        }
                    }
                });
    }

    /**
     * Subclasses must return a request, either the given one or a rebuilt one. Returning null only
     * triggers the fallback and a warning.
     */
    abstract
    @NonNull
    public Request handleRequest(Request request);

    abstract
    @NonNull
    public Response handleResponse(Response response);
}
