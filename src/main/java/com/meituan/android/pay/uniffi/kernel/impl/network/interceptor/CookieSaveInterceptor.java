/*
 * Lets the call run first, then scans the response headers for Set-Cookie. Each cookie is stored
 * in the Android CookieManager under the request URL. It is stored a second time under its domain
 * attribute when that domain matches the request host. The response itself is returned unchanged.
 */
package com.meituan.android.pay.uniffi.kernel.impl.network.interceptor;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Cookie-自动保存拦截器
 * 自动将HttpCookie保存到CookieManager中
 */
public final class CookieSaveInterceptor extends BaseInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2526826778182563015L);
    }

    @Override
    public final d doIntercept(w.a chain) throws IOException {
        d originalResponse = chain.a(chain.a());
        List<q> headers = originalResponse.headers();
        CookieManager cookieManager = CookieManager.getInstance();

        if (headers != null && !headers.isEmpty()) {
            for (q header2 : headers) {
                String name = header2.a;
                // Field a is lower-cased before the comparison, so Set-Cookie and SET-COOKIE both
                // match.
                if (TextUtils.isEmpty(name)
                        || !TextUtils.equals(name.toLowerCase(Locale.getDefault()), "set-cookie")) {
                    continue;
                }
                String cookieValue = header2.b;
                if (TextUtils.isEmpty(cookieValue)) {
                    continue;
                }

                // split takes a regex, so it splits only on the two-character sequence ";," and
                // not on either character alone. A value that is exactly ";," gives an empty
                // array, which the length check skips.
                String[] cookieArray = cookieValue.split(";,");
                if (cookieArray.length > 0) {
                    cookieManager.removeExpiredCookie();
                    String currentUrl = chain.a().url();
                    // 按当前url保存，若带有domain属性再按domain保存一份
                    for (String cookie : cookieArray) {
                        // Every piece is stored under the full request URL, whether or not it has
                        // a domain attribute.
                        cookieManager.setCookie(currentUrl, cookie);
                        String[] cookiePart = cookie.split(";");
                        for (String part : cookiePart) {
                            // Splitting at every '=' means "Domain=.example.com" gives ["Domain",
                            // ".example.com"]. For a value that itself contains '=', ss[1] keeps
                            // only the text before its next '='.
                            String[] ss = part.trim().split("=");
                            // A=x.xx;B=x.xx;domain=xxx;
                            if (ss.length > 1
                                    && TextUtils.isEmpty(ss[0]) == false
                                    && TextUtils.equals("domain", ss[0].toLowerCase(Locale.getDefault()))
                                    && TextUtils.isEmpty(ss[1]) == false
                                    && domainMatches(currentUrl, ss[1])) {
                                // ss[1] is passed as given, so a leading dot such as
                                // ".example.com" stays in the URL argument.
                                cookieManager.setCookie(ss[1], cookie);
                            }
                        }
                    }
                }
            }
            // Runs once for any non-empty header list, even when none of the headers is a
            // Set-Cookie.
            cookieManager.flush();
        }

        return originalResponse;
    }

    /**
     * Ignores case and one leading dot, and requires a dot boundary. For host pay.example.com,
     * ".example.com" and "example.com" match, but "ample.com" does not.
     */
    private static boolean domainMatches(String url, String domain) {
        String host = Uri.parse(url).getHost();
        // A URL with no host part never matches, so no domain copy is stored.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String d = domain.trim().toLowerCase(Locale.US);
        if (d.startsWith(".")) {
            d = d.substring(1);
        }
        // A domain of just "." is empty after stripping and is rejected here.
        if (d.isEmpty()) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals(d) || host.endsWith("." + d);
    }

}
