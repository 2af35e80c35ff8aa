package com.sankuai.meituan.android.knb.util;

import android.text.TextUtils;

/**
 * Url helpers of KNB.
 */
public class UrlUtil {

    /**
     * @return the url without its query and fragment and without a trailing '/', so two addresses
     *         of one page compare equal; "" for an empty url
     */
    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int end = url.length();
        int fragment = url.indexOf('#');
        if (fragment >= 0) {
            end = fragment;
        }
        int query = url.indexOf('?');
        if (query >= 0 && query < end) {
            end = query;
        }
        String result = url.substring(0, end);
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
