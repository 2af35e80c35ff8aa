package com.sankuai.eh.component.service.utils;

import android.net.Uri;

/**
 * Null-safe url query reads.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** Decoded value of the query parameter, or null when absent or the url is not hierarchical. */
    public static String getQueryParameter(String url, String key) {
        if (url == null || key == null) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
