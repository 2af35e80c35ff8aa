package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.io.IOException;

import okhttp3.Interceptor;

import rx.Observable;

/**
 * In debug builds, sends each request where the switch-test-env setting routes its URL (the same
 * redirect NetWorkAppEnvironment.getHost applies to the base URL), so the app can be pointed at a
 * test server. Release builds send requests unchanged.
 */
public final class RouterInterceptor extends BaseInterceptor {

    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        String url = request.url().toString();
        String routed = route(url);
        if (routed != null && !routed.equals(url) && okhttp3.HttpUrl.parse(routed) != null) {
            request = request.newBuilder().url(routed).build();
        }
        return chain.proceed(request);
    }

    @Override
    public final Observable<Response> intercept(RxChain chain) {
        Request request = chain.request();
        String url = request.url();
        String routed = route(url);
        if (routed != null && !routed.equals(url)) {
            request = request.newBuilder().url(routed).build();
        }
        return chain.proceed(request);
    }

    /**
     * The routed URL, or null to keep the request's own.
     */
    private static String route(String url) {
        if (TextUtils.isEmpty(url) || !WMNetwork.getInstance().isDebugMode() || WMNetwork.getContext() == null) {
            return null;
        }
        String routed = com.sankuai.meituan.switchtestenv.SwitchTestEnv.rewriteUrl(WMNetwork.getContext(), url);
        return TextUtils.isEmpty(routed) ? null : routed;
    }
}
