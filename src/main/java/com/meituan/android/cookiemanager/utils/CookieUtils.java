/*
 * Turns a CookieData into a cookie string made of the name, the URL-encoded value, and then the
 * optional Expires, Secure and HttpOnly attributes in that order. formatExpires renders the expiry
 * in GMT, and each failure path logs and yields an empty string instead of throwing.
 */
package com.meituan.android.cookiemanager.utils;

import android.util.Log;

import com.meituan.android.cookiemanager.protocol.CookieData;
import com.meituan.android.paladin.Paladin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class CookieUtils {

    static {
        Paladin.record(6341220389220367552L);
    }

    public static final String TAG = "CookieUtils";

    /**
     * 将 CookieData 转换成 Cookie Header
     *
     * @param cookieData 待转换的 CookieData
     * @return CookieData转换后的字符串
     */
    public static String toCookieHeader(CookieData cookieData) {
        // A null cookie gives an empty string, so the caller gets no header rather than an
        // exception.
        if (cookieData == null) {
            Log.d(TAG, "cookieData is null");
            return "";
        }
        try {
            String name = cookieData.getName();
            // Only the value is encoded, as UTF-8, and the name goes in unchanged: for example,
            // the value "a b&c" becomes "a+b%26c". Domains are never written into the string.
            String encodedValue = URLEncoder.encode(cookieData.getValue(), "UTF-8");

            StringBuilder cookieBuilder = new StringBuilder(name + "=" + encodedValue);
            // Without an expiry, no Expires attribute is added and the cookie stays session-level.
            if (cookieData.getExpires() != null) {
                cookieBuilder.append("; Expires=" + formatExpires(cookieData.getExpires()));
            }
            if (cookieData.isSecure()) {
                cookieBuilder.append("; Secure");
            }
            if (cookieData.isHttpOnly()) {
                cookieBuilder.append("; HttpOnly");
            }
            return cookieBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            Log.d(TAG, "UnsupportedEncodingException", e);
            return "";
        }
    }

    /**
     * Builds a new formatter on each call. Locale.US keeps the day and month names in English, and
     * the GMT zone makes epoch 0 print as "Thu, 01 Jan 1970 00:00:00 GMT".
     */
    private static String formatExpires(Date date) {
        // Expires=Wdy, DD Mon YYYY HH:MM:SS GMT
        SimpleDateFormat format = new SimpleDateFormat(
                "EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US
        );
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String result;
        try {
            result = format.format(date);
        } catch (Exception e) {
            result = "";
            Log.d(TAG, "formatDate error", e);
        }
        return result;
    }
}
