/*
 * Reads and rewrites URI query parameters and picks out an http(s) target. getQueryParams copies
 * each parameter into a map and returns an empty map for null or opaque URIs. buildBaseUrl
 * rebuilds a URI without its query and fragment. setQueryParam replaces or appends one parameter.
 * extractHttpUri returns the URI itself when its scheme is http or https, otherwise the "url"
 * query parameter when that is http(s), and null otherwise.
 */
package com.meituan.android.data.prefetch.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UriUtils2 {

    @NonNull
    public static Map<String, String> getQueryParams(Uri uri) {
        Map<String, String> queryParams = new HashMap<>();
        if (uri == null) {
            return queryParams;
        }
        if (!uri.isHierarchical()) {
            return queryParams;
        }

        Set<String> paramNames = uri.getQueryParameterNames();

        if (paramNames == null || paramNames.isEmpty()) {
            return queryParams;
        }

        for (String name : paramNames) {
            // getQueryParameter gives the decoded first value of a repeated name, so later
            // duplicates are lost.
            queryParams.put(name, uri.getQueryParameter(name));
        }

        return queryParams;
    }

    private static String buildBaseUrl(Uri uri) {
        if (uri == null) return "";
        StringBuilder baseUrl = new StringBuilder();
        String scheme = uri.getScheme();
        if (scheme != null) {
            baseUrl.append(scheme).append(":");
        }
        // An opaque URI such as "tel:123" returns its scheme plus the whole encoded
        // scheme-specific part.
        if (uri.isOpaque()) {
            return baseUrl.append(uri.getEncodedSchemeSpecificPart()).toString();
        }
        String authority = uri.getEncodedAuthority();
        if (authority != null) {
            baseUrl.append("//").append(authority);
        }
        String path = uri.getEncodedPath();
        if (path != null) {
            baseUrl.append(path);
        }
        return baseUrl.toString();
    }

    private static boolean isHttpUrl(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static String getQueryParam(Uri uri, String key, String defaultValue) {
        String v = uri.getQueryParameter(key);
        // An empty value is treated the same as a missing one.
        return TextUtils.isEmpty(v) ? defaultValue : v;
    }

    private static Uri setQueryParam(Uri uri, String key, String value) {
        // Null, Uri.EMPTY or an empty key return the input unchanged.
        if (uri == null || Uri.EMPTY.equals(uri) || TextUtils.isEmpty(key)) {
            return uri;
        }
        // When the key is absent, it is appended and the existing query is left as it was.
        if (uri.getQueryParameter(key) == null) {
            return uri.buildUpon().appendQueryParameter(key, value).build();
        }
        Uri.Builder builder = uri.buildUpon();
        // When the key is present, the query is rebuilt in name order and each name keeps one
        // value. For example, "?a=1&b=2&a=3" with a=9 becomes "?a=9&b=2".
        builder.clearQuery();
        for (String p : uri.getQueryParameterNames()) {
            if (key.equals(p)) {
                builder.appendQueryParameter(p, value);
                continue;
            }
            String v = uri.getQueryParameter(p);
            if (v != null) {
                builder.appendQueryParameter(p, v);
            }
        }
        return builder.build();
    }

    private static Uri extractHttpUri(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        Uri httpUri = uri;
        if (!isHttpUrl(httpUri)) {
            String v = httpUri.getQueryParameter("url");
            httpUri = Uri.parse(TextUtils.isEmpty(v) ? "" : v);
        }
        return isHttpUrl(httpUri) ? httpUri : null;
    }
}
