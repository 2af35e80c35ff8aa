/*
 * Stores cookies from a response's Set-Cookie headers in the shared CookieManager after the
 * request has passed through the chain. interceptRequest first gets the response from chain.a,
 * then walks its headers. It stores each cookie string under the request URL. It stores the string
 * again under its Domain attribute when domainMatches confirms that domain covers the request
 * host. Expired cookies are purged before writing, the store is flushed after all headers, and the
 * response is returned unchanged.
 */
package com.meituan.android.recce.common.bridge.request.interceptor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.common.bridge.request.exception.RequestException;
import com.meituan.android.recce.common.bridge.request.utils.RequestUtils;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 处理 Set-Cookie 头
 */
public final class ReceivedCookiesInterceptor extends BaseRequestInterceptor {

    static {
        Paladin.record(4504378041457663382L);
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.d interceptRequest(w.a chain) throws IOException, RequestException {
        // The request must be sent first because the cookies exist only on the response;
        // everything below runs after this call returns.
        com.sankuai.meituan.retrofit2.raw.d originalResponse = chain.a(chain.a());
        List<q> headers = originalResponse.headers();

        CookieManager instance = CookieManager.getInstance();

        if (headers != null && headers.size() > 0) {
            for (q header : headers) {
                String key = header.a;
                // Header names are compared case-insensitively, so "Set-Cookie" and "SET-COOKIE"
                // both match; every other header is skipped.
                if (TextUtils.isEmpty(key) || !TextUtils.equals(key.toLowerCase(Locale.getDefault()), "set-cookie")) {
                    continue;
                }

                String value = header.b;
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // The value is cut only at the two-character sequence ";,". A value such as "a=1;
                // Path=/" contains no such sequence and stays a single entry.
                String[] split = value.split(";,");
                if (split.length <= 0) {
                    continue;
                }

                // Runs once for each non-empty Set-Cookie header, before that header's cookies are
                // written.
                instance.removeExpiredCookie();

                String url = chain.a().url();
                for (String v : split) {
                    // The whole piece, attributes included, is stored under the exact request URL,
                    // and CookieManager parses the attributes itself.
                    instance.setCookie(url, v);
                    Log.d("ReceivedCookies", "set-cookie url: " + url);
                    if (RequestUtils.isDebug()) {
                        Log.d("ReceivedCookies", "set-cookie value: " + v);
                    }

                    // Also store the cookie under the domain named in its attributes
                    String[] values = v.split(";");
                    for (String value2 : values) {
                        String[] tempVal = value2.trim().split("=");
                        // Matches an attribute such as " Domain=.b.c". After trimming and
                        // splitting on "=", the name must be "domain" in any letter case and the
                        // value must be non-empty; any text after a second "=" is ignored.
                        if (tempVal.length > 1
                                && !TextUtils.isEmpty(tempVal[0])
                                && TextUtils.equals("domain", tempVal[0].toLowerCase(Locale.getDefault()))
                                && !TextUtils.isEmpty(tempVal[1])
                                && domainMatches(url, tempVal[1])) {

                            // The cookie is stored a second time, keyed by the bare domain string
                            // rather than the request URL.
                            instance.setCookie(tempVal[1], v);
                            Log.d("ReceivedCookies", "set-cookie url: " + tempVal[1]);
                            if (RequestUtils.isDebug()) {
                                Log.d("ReceivedCookies", "set-cookie value: " + v);
                            }
                        }
                    }
                }
            }

            // Persists the writes; this is reached only when the response had at least one header.
            instance.flush();
        }

        return originalResponse;
    }

    /**
     * Checks that the cookie's domain covers the request host, ignoring letter case and one
     * leading dot. For host "x.b.c", domain ".b.c" becomes "b.c" and matches by suffix. "b.c" also
     * matches itself. Host "xb.c" fails because the matching suffix must begin with a dot.
     */
    private static boolean domainMatches(String url, String domain) {
        String host = Uri.parse(url).getHost();
        // A URL with no host, or a domain that is only ".", never matches.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String d = domain.trim().toLowerCase(Locale.US);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals(d) || host.endsWith("." + d);
    }
}
