/*
 * Supplies the request-specific steps of a BasePhoenixHandler that retries through the interceptor
 * chain. requestWithHost swaps the host in a request's URL and sends the new request through
 * chain.a. convertResponse reduces a reply to a ResponseResult holding the status code and a 2xx
 * success flag. PhoenixInterceptor creates this handler when self requests are disabled and passes
 * the live chain to its handleFailure.
 */
package com.meituan.phoenix_retrofit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.base.BasePhoenixHandler;
import com.meituan.phoenix.core.Session2;
import com.meituan.phoenix.data.ResponseResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

public final class ProxyRequestInterceptor extends BasePhoenixHandler<w.a, Request, com.sankuai.meituan.retrofit2.raw.d> {

    static {
        Paladin.record(-7080731456606203698L);
    }

    /**
     * Static hook checked by PatchProxy.isSupport in every method here; when support is reported,
     * PatchProxy.accessDispatch handles the call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProxyRequestInterceptor(Context context, @NonNull Session2 session) {
        super(context, session);
        Object[] objArr = {context, session};
        ChangeQuickRedirect changeQuickRedirect = ProxyRequestInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d5f724d475650688cb7105fc1e37fe8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d5f724d475650688cb7105fc1e37fe8");
            return;
        }
    }

    @Override
    public final com.sankuai.meituan.retrofit2.raw.d requestWithHost(final Request request, final String str, final w.a chain) throws IOException {
        Object[] objArr = {request, str, chain};
        ChangeQuickRedirect changeQuickRedirect = ProxyRequestInterceptor.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ec5f08f67934a10f70ef2235146708b", 4611686018427387904L)){
            return (com.sankuai.meituan.retrofit2.raw.d) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ec5f08f67934a10f70ef2235146708b");
        }

        // Only the host is replaced through the URL builder, so a URL with path /x and query y=1
        // keeps that path and query under the host given in str.
        String url = HttpUrl.parse(request.url()).newBuilder().host(str).build().toString();
        // The rest of the request is built from the original through newBuilder; only the URL is
        // set anew.
        Request newRequest = request.newBuilder().url(url).build();
        // Any IOException from this retry propagates to the caller of requestWithHost instead of
        // being caught here.
        return chain.a(newRequest);
    }

    @Override
    public final ResponseResult convertResponse(@NonNull com.sankuai.meituan.retrofit2.raw.d response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect = ProxyRequestInterceptor.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "081084b0b0e66bf30b63eb7904f28bcd", 4611686018427387904L)){
            return (ResponseResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "081084b0b0e66bf30b63eb7904f28bcd");
        }

        ResponseResult result = new ResponseResult();
        // Uses the same 2xx rule as PhoenixInterceptor.isSuccessCode, so a 304 is recorded as code
        // 304 with success false.
        result.success = isSuccessCode(response.code());
        result.code = response.code();
        return result;
    }

    private boolean isSuccessCode(int code) {
        Object[] objArr = {code};
        ChangeQuickRedirect changeQuickRedirect = ProxyRequestInterceptor.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0b72d4602374e77a3f23b28f9742110d", 4611686018427387904L)){
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0b72d4602374e77a3f23b28f9742110d");
        }
        // The lower bound is inclusive and the upper exclusive: 200 through 299 succeed, and 300
        // does not.
        return code >= 200 && code < 300;
    }
}
