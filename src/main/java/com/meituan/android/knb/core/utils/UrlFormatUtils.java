package com.meituan.android.knb.core.utils;

import android.text.TextUtils;

/**
 * Brings a url taken from a query parameter into the form that url-set matching expects.
 */
public final class UrlFormatUtils {

    private UrlFormatUtils() {
    }

    /**
     * Trims surrounding blanks and gives a scheme-relative url ("//host/path") the https scheme.
     * Empty input is returned as is.
     */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String formatted = url.trim();
        if (formatted.startsWith("//")) {
            formatted = "https:" + formatted;
        }
        return formatted;
    }
}
