package com.sankuai.meituan.android.knb.http;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.r;
import com.squareup.okhttp.w;
import com.squareup.okhttp.y;

import java.io.IOException;

import pnf.this_.object.does.not.Exist;

public class OkAppMockInterceptor implements r {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String DEFAULT_MOCK_HOST = "mock.service.example";
    public static final String ORIGINAL_HOST_KEY = "MKOriginHost";

    public OkAppMockInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18043412e345cf6d5495cb0ee4d8400d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18043412e345cf6d5495cb0ee4d8400d", new Class[0], Void.TYPE);
        }
    }

    // When mocking is enabled, the request is sent to the mock host and the original host, scheme and port travel in headers.
    @Override
    public y intercept(final r.a_2 chain) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        y response;
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "30495f5df8ec0fbdd8f7266962593185", 4611686018427387904L, new Class[]{r.a_2.class}, y.class)) {
            response = (y) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "30495f5df8ec0fbdd8f7266962593185", new Class[]{r.a_2.class}, y.class);
        } else {
            w request = chain.b();
            // With mocking off, the request proceeds untouched.
            if (AppMockManager.enbale) {
                HttpUrl url = request.a();
                HttpUrl.Builder urlBuilder = url.m();
                String unionid = KNBWebManager.getEnvironment().getUUID();
                String arg = "uuid";
                // The uuid parameter is set before the host is swapped, so both the mock URL and
                // the MK headers come from the uuid-tagged URL.
                urlBuilder.c(arg);
                urlBuilder.a(arg, unionid);
                url = urlBuilder.b();
                urlBuilder = url.m();
                urlBuilder.a("mock.service.example");
                HttpUrl mockURL = urlBuilder.b();
                // These headers read url, not mockURL, so MKOriginHost carries the real host
                // rather than the mock one.
                w.a_2 requestBuilder = request.i().a(mockURL).b("MKOriginHost", url.g()).b("MKScheme", url.c()).b("MKTunnelType", "http").b("MKAppID", "10");
                if (url.h() != HttpUrl.a(url.c())) {
                    requestBuilder.b("MKOriginPort", "" + url.h());
                }
                // Checked against the original URL's string. mkunionid is added only when the UUID
                // is non-empty.
                if (url.a().toString().contains("report.service.example") && !TextUtils.isEmpty(unionid = KNBWebManager.getEnvironment().getUUID())) {
                    requestBuilder.b("mkunionid", unionid);
                }
                request = requestBuilder.b();
            }
            // Proceeds with the rewritten request when mocking is on, otherwise with the original.
            response = chain.a(request);
        }
        return response;
    }
}
