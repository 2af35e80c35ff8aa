package com.sankuai.eh.component.service.utils;

/**
 * Url text for logs: the url without its query and fragment, so parameters are not logged.
 */
public final class UrlLogUtils {

    private UrlLogUtils() {
    }

    public static String describeUrl(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int q = url.indexOf('?');
        int h = url.indexOf('#');
        if (q >= 0) {
            end = q;
        }
        if (h >= 0 && h < end) {
            end = h;
        }
        return url.substring(0, end);
    }
}
