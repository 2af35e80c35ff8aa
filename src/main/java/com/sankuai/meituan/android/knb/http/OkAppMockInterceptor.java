/*
 * Rewrites each outgoing OkHttp request to a mock host while AppMockManager.enbale is true, and
 * otherwise passes the request on unchanged. In the rewrite, the uuid query parameter is replaced
 * by the environment's UUID. The host is then swapped, and the original host, scheme and any
 * non-default port travel in MK-prefixed headers next to a fixed tunnel type and app id. URLs
 * containing the report host also get a mkunionid header.
 */
package com.sankuai.meituan.android.knb.http;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import pnf.this_.object.does.not.Exist;

public class OkAppMockInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same host and header name that intercept writes as literals.
     */
    private static final String DEFAULT_MOCK_HOST = "mock.service.example";
    public static final String ORIGINAL_HOST_KEY = "MKOriginHost";

    public OkAppMockInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18043412e345cf6d5495cb0ee4d8400d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18043412e345cf6d5495cb0ee4d8400d", new Class[0], Void.TYPE);
        }
    }

    // When mocking is enabled, the request is sent to the mock host and the original host, scheme and port travel in headers.
    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        Response response;
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "30495f5df8ec0fbdd8f7266962593185", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
            response = (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "30495f5df8ec0fbdd8f7266962593185", new Class[]{Interceptor.Chain.class}, Response.class);
        } else {
            Request request = chain.request();
            if (AppMockManager.enbale) {
                HttpUrl url = request.httpUrl();
                HttpUrl.Builder urlBuilder = url.newBuilder();
                String unionid = KNBWebManager.getEnvironment().getUUID();
                String arg = "uuid";
                // Removing every uuid before adding one leaves exactly one copy: for example,
                // ?uuid=a&uuid=b&x=1 becomes ?x=1&uuid=<environment UUID>.
                urlBuilder.removeAllQueryParameters(arg);
                urlBuilder.addQueryParameter(arg, unionid);
                url = urlBuilder.build();
                // url keeps the original host, so the headers below report the host, scheme and
                // port from before the swap.
                urlBuilder = url.newBuilder();
                urlBuilder.host("mock.service.example");
                HttpUrl mockURL = urlBuilder.build();
                // header() replaces any existing value of the same name instead of adding a second
                // one.
                Request.Builder requestBuilder = request.newBuilder().url(mockURL).header("MKOriginHost", url.host()).header("MKScheme", url.scheme()).header("MKTunnelType", "http").header("MKAppID", "10");
                if (url.port() != HttpUrl.defaultPort(url.scheme())) {
                    requestBuilder.header("MKOriginPort", "" + url.port());
                }
                // The UUID is read again and must be non-empty. The match runs on the pre-swap
                // URL, so it depends on the original host or path containing that string.
                if (url.url().toString().contains("report.service.example") && !TextUtils.isEmpty(unionid = KNBWebManager.getEnvironment().getUUID())) {
                    requestBuilder.header("mkunionid", unionid);
                }
                request = requestBuilder.build();
            }
            // Continues the chain with either the rewritten or the untouched request.
            response = chain.proceed(request);
        }
        return response;
    }
}
