/*
 * Moves java.net.HttpCookie values into the WebView's shared CookieManager store and reads them
 * back. setCookie rewrites one cookie as a Set-Cookie style string and stores it once for each
 * listed domain. getCookie returns the cookie string the manager holds for a URL. Both methods
 * fetch the manager on each call and return quietly when it is null or a manager call throws.
 */
package com.meituan.android.mtnb.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CookieUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("05bb3721408655fd646e49b2ad283bfd");
    }

    public static void setCookie(HttpCookie httpCookie) {
        Object[] args = {httpCookie};
        ChangeQuickRedirect changeQuickRedirect = CookieUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "61cca81405ed5d4c540962607d2d47f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "61cca81405ed5d4c540962607d2d47f1");
            return;
        }
        // Each of these seven domains gets its own copy of the cookie, so adding or removing a
        // site only touches this list.
        List domains = Arrays.asList("site1.example", "site2.example", "site3.example", "site4.example", "site5.example", "site6.example", "site7.example");
        CookieManager instance = CookieManager.getInstance();
        if (httpCookie != null && instance != null) {
            Iterator it = domains.iterator();
            while (it.hasNext()) {
                String domain = (String) it.next();
                StringBuilder sb = new StringBuilder();
                sb.append(httpCookie.getName() + "=" + httpCookie.getValue());
                sb.append("; Domain=." + domain);
                if (!TextUtils.isEmpty(httpCookie.getPath())) {
                    sb.append("; Path=" + httpCookie.getPath());
                }
                long maxAge = httpCookie.getMaxAge();
                // A max age of zero or below (HttpCookie uses -1 when none was set) adds no
                // Expires, which leaves a session cookie. A positive value becomes an absolute
                // time: 3600 gives now plus 3,600,000 ms.
                if (maxAge > 0) {
                    // The US locale and GMT zone keep day and month names in English and the clock
                    // in GMT, to match the literal GMT suffix.
                    SimpleDateFormat expFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    expFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    sb.append("; Expires=" + expFormat.format(new Date(System.currentTimeMillis() + (maxAge * 1000))));
                }
                if (httpCookie.getSecure()) {
                    sb.append("; Secure");
                }
                // A cookie named exactly token is hidden from page scripts. Cookies with any other
                // name stay readable through document.cookie.
                if ("token".equals(httpCookie.getName())) {
                    sb.append("; HttpOnly");
                }
                // A failure for one domain is swallowed so the remaining domains are still
                // written.
                try {
                    instance.setCookie(domain, sb.toString());
                } catch (Exception unused) {
                }
            }
        }
    }

    public static String getCookie(String url) {
        Object[] args = {url};
        ChangeQuickRedirect changeQuickRedirect = CookieUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8c8c9af5a5b390648a51680bbd3941ab", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8c8c9af5a5b390648a51680bbd3941ab");
        }
        CookieManager instance = CookieManager.getInstance();
        String cookie = null;
        // Null comes back when there is no manager or when the lookup throws. Otherwise the result
        // is whatever the manager returns for the URL, so callers must allow for null.
        if (instance == null) {
            return null;
        }
        try {
            cookie = instance.getCookie(url);
            return cookie;
        } catch (Exception unused) {
            return cookie;
        }
    }
}
