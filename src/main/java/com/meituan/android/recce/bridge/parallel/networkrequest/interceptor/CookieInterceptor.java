/*
 * Stores cookies from a response's Set-Cookie headers in the Android WebView CookieManager once
 * the call has returned. Each cookie is set against the request URL. It is set again under its own
 * domain attribute value when isDomainOfHost says that domain covers the URL's host. The response
 * is returned as it came, and the cookie store is persisted once, after all headers are read.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.exception.NeoException;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.List;

public final class CookieInterceptor extends BaseInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5867761505147845537L);
    }

    @Override
    public final d proceed(w.a chain) throws IOException, NeoException {
        // Cookies are read only after this call returns a response; an IOException or NeoException
        // it throws propagates, and nothing is stored.
        d response = chain.a(chain.a());
        List<q> list = response.headers();
        CookieManager cookieManager = CookieManager.getInstance();
        if (list != null && list.size() > 0) {
            for (q header2 : list) {
                String name = header2.a;
                // Header names are compared in lower case, so both "Set-Cookie" and "set-cookie"
                // match, and empty names are skipped.
                if (!TextUtils.isEmpty(name) && TextUtils.equals(name.toLowerCase(), "set-cookie")) {
                    String value = header2.b;
                    if (!TextUtils.isEmpty(value)) {
                        //兼容拼接的cookie
                        String[] cookies = value.split(";,");
                        // The split is on the literal two-character sequence ";,", so "a=1;,b=2"
                        // yields "a=1" and "b=2", while a value without it stays one cookie.
                        if (cookies.length > 0) {
                            // Expired cookies are purged once per matching header, before its new
                            // cookies are added.
                            cookieManager.removeExpiredCookie();
                            String url = chain.a().url();
                            for (String cookie : cookies) {
                                cookieManager.setCookie(url, cookie);

                                Log.d("ReceivedCookies", "set-cookie url: " + url);

                                //从cookie字符串中获取domain，补充其对应部分为key的cookies
                                String[] cookieAttrs = cookie.split(";");
                                // Attributes are split on "=", and only a domain attribute passes.
                                // For request host "m.example.com", " Domain=.example.com" gives
                                // kv[1] ".example.com", which matches, so the whole cookie string
                                // is also stored under ".example.com".
                                for (String attr : cookieAttrs) {
                                    String[] kv = attr.split("=");
                                    if (kv.length > 1
                                            && !TextUtils.isEmpty(kv[0])
                                            && TextUtils.equals("domain", kv[0].trim().toLowerCase())
                                            && !TextUtils.isEmpty(kv[1])
                                            && isDomainOfHost(url, kv[1])) {
                                        cookieManager.setCookie(kv[1], cookie);
                                        Log.d("ReceivedCookies", "set-cookie url: " + kv[1]);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Persisting happens only when the response had a non-empty header list. API 21 and
            // above use flush, and older releases use CookieSyncManager.sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        }
        return response;
    }

    /**
     * Ignores case, surrounding spaces and one leading dot in the domain, then matches on equality
     * or a "." suffix. "shop.a.com" matches ".a.com", but "xa.com" does not. A URL with no host,
     * or a domain that is empty after trimming, gives false.
     */
    private static boolean isDomainOfHost(String url, String domain) {
        String host = Uri.parse(url).getHost();
        String d = domain.trim().toLowerCase();
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (host == null || d.isEmpty()) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(d) || host.endsWith("." + d);
    }
}
