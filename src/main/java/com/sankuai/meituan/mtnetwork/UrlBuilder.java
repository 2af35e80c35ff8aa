package com.sankuai.meituan.mtnetwork;

import android.net.Uri;

import java.util.Map;

/**
 * Joins authority and path with a single '/', and appends the query entries encoded.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String build(String authority, String path) {
        if (authority == null) {
            authority = "";
        }
        if (path == null) {
            path = "";
        }
        boolean slashEnd = authority.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return authority + path.substring(1);
        }
        if (!slashEnd && !slashStart && !authority.isEmpty() && !path.isEmpty()) {
            return authority + "/" + path;
        }
        return authority + path;
    }

    public static String build(String authority, String path, Map<String, String> query) {
        Uri.Builder builder = Uri.parse(build(authority, path)).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
