/*
 * Adds a fallback to each request: it first sends the original request through chain.a and returns
 * any 2xx reply unchanged. Otherwise it works out an error code and passes the request to
 * whichever failure handler the constructor built. The session's selfRequestEnabled flag decides
 * which one. The constructor's normal path sets exactly one of proxyInterceptor and
 * selfInterceptor. If the fallback yields nothing, the caller gets the original outcome: the
 * caught IOException is rethrown, or the non-2xx response is returned.
 */
package com.meituan.phoenix_retrofit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.Phoenix;
import com.meituan.phoenix.core.Session2;
import com.meituan.phoenix.util.ErrorCodeUtils;
import com.meituan.phoenix.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

public final class PhoenixInterceptor implements w {

    static {
        Paladin.record(-4025258086455152277L);
    }

    /**
     * Static hook checked by PatchProxy.isSupport at the start of the constructor, intercept and
     * isSuccessCode; when support is reported, the call goes to PatchProxy.accessDispatch and the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are public and mutable; intercept checks proxyInterceptor first, so if both were
     * set the self-request handler would never run.
     */
    public ProxyRequestInterceptor proxyInterceptor;
    public RetrofitHttpConverter selfInterceptor;

    public PhoenixInterceptor(@NonNull Context context, @NonNull Session2 session2) {
        Object[] objArr = {context, session2};
        ChangeQuickRedirect changeQuickRedirect = PhoenixInterceptor.changeQuickRedirect;
        // When this branch returns, neither handler field is set, so a later non-dispatched
        // intercept has no fallback and returns the original outcome.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "35904693a4d89691f9796f4f590d2971", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "35904693a4d89691f9796f4f590d2971");
            return;
        }

        if (session2.selfRequestEnabled) { // 开启自身请求时用 RetrofitHttpConverter, 否则通过拦截链代理请求
            this.selfInterceptor = new RetrofitHttpConverter(context, session2);
            if (Phoenix.isDebug()) {
                LogUtils.d("Phoenix", "-----> open self request Thread: " + Thread.currentThread().getName());
            }
        } else {
            this.proxyInterceptor = new ProxyRequestInterceptor(context, session2);
            if (Phoenix.isDebug()) {
                LogUtils.d("Phoenix", "-----> close self request Thread: " + Thread.currentThread().getName());
            }
        }
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d intercept(w.a chain) throws IOException {
        com.sankuai.meituan.retrofit2.raw.d response = null;
        com.sankuai.meituan.retrofit2.raw.d resource = null;
        Object[] objArr = {chain};
        ChangeQuickRedirect changeQuickRedirect = PhoenixInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "14a5c74a548ee47d4b3491379e3262b5", 4611686018427387904L)) {
            return (com.sankuai.meituan.retrofit2.raw.d) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14a5c74a548ee47d4b3491379e3262b5");
        }

        if (Phoenix.isDebug()) {
            LogUtils.d("Phoenix", "-----> res prepare to download: " + chain.a().url());
        }

        // The exception is held rather than thrown so that network failures also reach the
        // fallback; it is rethrown below only if the fallback produces nothing.
        IOException iOException = null;
        Request request = chain.a();
        try {
            response = chain.a(request);
        } catch (IOException exp) {
            iOException = exp;
        }

        // 源站请求成功则直接返回
        if (response != null && isSuccessCode(response.code())) {
            if (Phoenix.isDebug()) {
                LogUtils.d("Phoenix", "-----> res download Success");
            }

            return response;
        }
        if (Phoenix.isDebug()) {
            LogUtils.d("Phoenix", "-----> src host: " + request.url() + " failed!");
        }

        // 源站失败后, 按错误码交给备用处理器重试
        int code = response != null ? response.code() : (iOException != null ? ErrorCodeUtils.getErrorCode(iOException) : ErrorCodeUtils.getDefaultErrorCode());
        // The code is the HTTP status when a response came back (for example 503), else
        // ErrorCodeUtils' mapping of the exception, else a default code if chain.a returned null
        // without throwing. Only the proxy handler is given the chain, which its requestWithHost
        // sends the rewritten request through; the self handler gets null.
        if (proxyInterceptor != null) {
            resource = (com.sankuai.meituan.retrofit2.raw.d) proxyInterceptor.handleFailure(request.url(), code, request, chain);
        } else if (selfInterceptor != null) {
            resource = (com.sankuai.meituan.retrofit2.raw.d) selfInterceptor.handleFailure(request.url(), code, request, null);
        }

        if (Phoenix.isDebug()) {
            if (resource != null) {
                LogUtils.d("Phoenix", "-----> Phoenix Success: " + resource.url());
            } else {
                LogUtils.d("Phoenix", "-----> Phoenix Failed");
            }
        }

        // 如果复写的也失败了, 那就返回源站的信息
        if (resource == null){
            // Example: a 404 whose fallback fails returns that 404 response, while an IOException
            // whose fallback fails rethrows that same exception. If chain.a returned null without
            // throwing, null is returned here.
            if (iOException != null) {
                throw iOException;
            }

            return response;
        }

        return resource;
    }

    private boolean isSuccessCode(int code) {
        Object[] objArr = {code};
        ChangeQuickRedirect changeQuickRedirect = PhoenixInterceptor.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b8bb26eb7cf024b22349521eaf90de6c", 4611686018427387904L)){
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b8bb26eb7cf024b22349521eaf90de6c");
        }
        // Only 2xx counts as success: 200 and 299 pass, while 199, 300 and 304 all go to the
        // fallback.
        return code >= 200 && code < 300;
    }

}
