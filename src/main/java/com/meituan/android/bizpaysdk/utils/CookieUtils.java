/*
 * Writes a java.net.HttpCookie into the WebView CookieManager by turning it into a Set-Cookie
 * style string for each target domain. A cookie with its own domain is written once, for that
 * domain. One without a domain is written once for each suffix in DOMAIN_SUFFIXES, and each write
 * counts as a separate cookie in the store.
 */
package com.meituan.android.bizpaysdk.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;

import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class CookieUtils {
    // domain suffixes
    public static final List<String> DOMAIN_SUFFIXES = Arrays.asList(
            ".shop.example",
            ".movie.example",
            ".corp.example",
            ".review.example",
            ".review-test.example",
            ".corp-info.example",
            ".stage.example",
            ".bike.example",
            ".review-tw.example",
            ".review-staff.example");
    public static final long ONE_SECOND_MILLIS = 1000L;

    static {
        Paladin.record(-4330558897910592651L);
    }

    public static void setCookie(HttpCookie cookie) {
        CookieManager cookieManager = null;
        try {
            cookieManager = CookieManager.getInstance();
        } catch (Throwable throwable) {
            MTBizPayLogger.b("setCookie,{0}->ex:{1}", "CookieManager init", throwable);
        }

        // A failed CookieManager.getInstance or a null cookie ends the call without writing
        // anything.
        if (cookie == null || cookieManager == null) {
            return;
        }
        String domain = cookie.getDomain();
        List<String> domainsToSet = null;
        if (!TextUtils.isEmpty(domain)) {
            domainsToSet = Arrays.asList(domain);
        }

        if (domainsToSet == null || domainsToSet.size() == 0) {
            // 如果domain空，设置多个域名
            domainsToSet = DOMAIN_SUFFIXES;
        }
        // 注意这里的循环会设置多次cookie，一次相当于设置一个cookie，设置多次就相当于设置了多个cookie
        for (String subDomain : domainsToSet) {
            String cookieToSet = buildCookieString(subDomain, cookie);
            if (TextUtils.isEmpty(cookieToSet)) {
                continue;
            }
            // set cookie
            MTBizPayLogger.b("BizPayCookieUtils, setCookie, {0}, domain={1}", cookie.getName(), subDomain);
            String url = "https://" + subDomain;
            try {
                // A failure on one domain is logged, and the loop goes on to the next.
                cookieManager.setCookie(url, cookieToSet);
            } catch (Throwable throwable) {
                MTBizPayLogger.b("setCookie,{0}->ex:{1}", "CookieManager setCookie", throwable);
            }
        }
    }

    /**
     * A cookie named token with value abc, domain .shop.example, path /, max age 3600 and secure
     * set becomes "token=abc; Domain=.shop.example; Path=/; Expires=<now+1h in GMT>; Secure;
     * HttpOnly"; a null cookie gives an empty string, which setCookie skips.
     */
    private static String buildCookieString(String domain, HttpCookie cookie) {
        String cookieString = "";
        if (cookie != null) {
            String value;
            try {
                value = cookie.getValue();
            } catch (Throwable throwable) {
                value = cookie.getValue();
            }
            StringBuilder builder = new StringBuilder();
            builder.append(cookie.getName() + "=" + value);
            builder.append("; Domain=" + domain);
            if (!TextUtils.isEmpty(cookie.getPath())) {
                builder.append("; Path=" + cookie.getPath());
            }

            // Only a positive max age adds Expires, computed as now plus maxAge seconds in
            // milliseconds; zero or negative leaves a session cookie with no expiry attribute.
            if (cookie.getMaxAge() > 0) {
                Date expDate = new Date(System.currentTimeMillis()
                        + (cookie.getMaxAge() * ONE_SECOND_MILLIS));

                // Locale.US and the GMT zone keep the weekday, the month names and the offset in
                // the fixed English form that cookie dates use.
                SimpleDateFormat expFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                expFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                builder.append("; Expires=" + expFormat.format(expDate));
            }

            if (cookie.getSecure()) {
                builder.append("; Secure");
            }
            // HttpOnly is added only for cookies named exactly "token" or "dper".
            if (TextUtils.equals("token", cookie.getName())
                    || TextUtils.equals("dper", cookie.getName())) {
                builder.append("; HttpOnly");
            }

            cookieString = builder.toString();
        }
        return cookieString;
    }
}
