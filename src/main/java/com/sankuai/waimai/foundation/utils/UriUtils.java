package com.sankuai.waimai.foundation.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Resolves a router path against the router's base path: a uri that has its own scheme is kept,
 * otherwise it is appended to the base with exactly one "/" between them.
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static String resolve(String relativeUri, String basePath) {
        if (TextUtils.isEmpty(relativeUri) || !TextUtils.isEmpty(Uri.parse(relativeUri).getScheme())
                || TextUtils.isEmpty(basePath)) {
            return relativeUri;
        }
        String base = basePath.endsWith("/") ? basePath.substring(0, basePath.length() - 1) : basePath;
        String path = relativeUri.startsWith("/") ? relativeUri.substring(1) : relativeUri;
        return base + "/" + path;
    }
}
