/*
 * Adds a Cookie header to outgoing requests, using the cookies Android's CookieManager holds for
 * the request URL. interceptRequest reads the chain's request and looks up cookies for its full
 * URL. It leaves the header out when the URL's path is on the environment provider's exclusion
 * list or when no cookies exist. The rebuilt request is handed to chain.a and that result is
 * returned; a RequestException is handled by the base class.
 */
package com.meituan.android.recce.common.bridge.request.interceptor;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.common.bridge.request.exception.RequestException;
import com.meituan.android.recce.common.bridge.request.utils.RequestUtils;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.List;

/**
 * 添加 Cookie 头
 */
public final class AddCookiesInterceptor extends BaseRequestInterceptor {

    static {
        Paladin.record(-404266081206501847L);
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d interceptRequest(w.a chain) throws IOException, RequestException {
        final Request.Builder builder = chain.a().newBuilder();
        String url = chain.a().url();

        // CookieManager matches cookies by the full URL, so the request's host and path decide
        // which stored cookies come back; null or empty means no header is sent.
        String cookies = CookieManager.getInstance().getCookie(url);

        // Exclusion is decided by path alone: a request to .../pay/order?x=1 is checked as
        // "/pay/order", ignoring host and query.
        String path = RequestUtils.getPath(url);
        final boolean excluded = isExcluded(path);
        // Either condition leaves the builder untouched, so the request continues exactly as it
        // arrived.
        if (excluded || TextUtils.isEmpty(cookies)) {
            // Nothing to add.
        } else {
            builder.addHeader("Cookie", cookies);

            // Cookie values are written to the log only when the app is debuggable.
            if (RequestUtils.isDebug()) {
                Log.d("AddCookiesInterceptor", "Cookie: " + cookies);
            }
        }

        return chain.a(builder.build());
    }

    /**
     * Uses an exact string match against the provider's list, with no prefix matching, so "/pay"
     * does not exclude "/pay/order". A missing provider or list means nothing is excluded.
     */
    private boolean isExcluded(String path) {
        final RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        if (envProvider != null) {
            final List<String> excludedCookieUrls = envProvider.getExcludedCookiePaths();
            if (excludedCookieUrls != null && excludedCookieUrls.contains(path)) {
                return true;
            }
        }

        return false;
    }
}
