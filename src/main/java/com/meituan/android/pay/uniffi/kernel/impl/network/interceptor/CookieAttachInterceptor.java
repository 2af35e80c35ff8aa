/*
 * Before the call proceeds, reads the cookies that the Android CookieManager holds for the request
 * URL. It adds them as a Cookie header on a rebuilt request, which it then passes to chain.a.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.interceptor;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;

/**
 * Cookie-自动注入拦截器
 * 从CookieManager中取出本地Cookie进行注入
 */
public final class CookieAttachInterceptor extends BaseInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4759708771311175093L);
    }

    @Override
    public final d doIntercept(w.a chain) throws IOException {
        Request.Builder builder = chain.a().newBuilder();
        String url = chain.a().url();

        String localCookies = CookieManager.getInstance().getCookie(url);
        // When getCookie finds nothing stored for this URL it gives null or an empty string, and
        // the request is sent with no Cookie header.
        if (!TextUtils.isEmpty(localCookies)) {
            builder.addHeader("Cookie", localCookies);
        }
        return chain.a(builder.build());
    }

}
