package com.meituan.msc.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Page paths of a mini program, such as "/pages/index/index.html?id=1". The pure path drops the
 * query; the page name (the key of the page in the app config) also drops the leading slashes and
 * the ".html" suffix, giving "pages/index/index".
 */
public final class PathUtils {
    private static final String HTML_SUFFIX = ".html";

    private PathUtils() {
    }

    /**
     * The path without its query. Null or empty input gives "".
     */
    public static String getPurePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.indexOf('?');
        return index >= 0 ? path.substring(0, index) : path;
    }

    /**
     * The query after "?", without it; "" when there is none.
     */
    public static String getQuery(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.indexOf('?');
        return index >= 0 ? path.substring(index + 1) : "";
    }

    /**
     * The query parameters of the path, decoded, in their order. A key given twice keeps its last
     * value.
     */
    public static Map<String, String> parseQuery(String path) {
        Map<String, String> result = new LinkedHashMap<>();
        String query = getQuery(path);
        if (TextUtils.isEmpty(query)) {
            return result;
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int index = pair.indexOf('=');
            String key = index >= 0 ? pair.substring(0, index) : pair;
            String value = index >= 0 ? pair.substring(index + 1) : "";
            result.put(Uri.decode(key), Uri.decode(value));
        }
        return result;
    }

    /**
     * The trimmed path with exactly one leading "/"; "" for null or empty input.
     */
    public static String normalizePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return "/" + trimLeadingSlashes(path.trim());
    }

    /**
     * The pure path in normalized form: "pages/a?x=1" gives "/pages/a".
     */
    public static String normalize(String path) {
        return normalizePath(getPurePath(path));
    }

    /**
     * The key of the page in the app config: pure path without leading slashes or ".html".
     */
    public static String getPageName(String path) {
        String name = trimLeadingSlashes(getPurePath(path).trim());
        if (name.endsWith(HTML_SUFFIX)) {
            name = name.substring(0, name.length() - HTML_SUFFIX.length());
        }
        return name;
    }

    public static String getPagePath(String path) {
        return getPageName(path);
    }

    /**
     * The form page lists in remote configs are written in; see getPageName.
     */
    public static String getPath(String path) {
        return getPageName(path);
    }

    /**
     * The page path as the WXS scripts see it; see getPageName.
     */
    public static String formatPagePath(String path) {
        return getPageName(path);
    }

    /**
     * The path as shown in the devtools: normalized, without query.
     */
    public static String toDisplayPath(String path) {
        return normalize(path);
    }

    /**
     * The path as text; null gives "".
     */
    public static String toPath(Object path) {
        return path == null ? "" : String.valueOf(path);
    }

    /**
     * The path url-encoded, for use as a query value; null gives "".
     */
    public static String format(String path) {
        if (path == null) {
            return "";
        }
        try {
            return URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return path;
        }
    }

    /**
     * One decoded query parameter of the path, or null.
     */
    public static String getQueryParameter(String path, String key) {
        return parseQuery(path).get(key);
    }

    private static String trimLeadingSlashes(String s) {
        int pos = 0;
        while (pos < s.length() && s.charAt(pos) == '/') {
            pos++;
        }
        return s.substring(pos);
    }
}
