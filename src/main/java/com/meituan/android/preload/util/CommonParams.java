package com.meituan.android.preload.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Url helpers of the prefetch module: reading and adding query parameters, and the keys under
 * which pages and configs are looked up.
 */
public final class CommonParams {

    private CommonParams() {
    }

    /**
     * The query parameter, or defaultValue when it is absent or the uri is not hierarchical.
     */
    public static String getQueryParam(Uri uri, String key, String defaultValue) {
        if (uri == null || !uri.isHierarchical()) {
            return defaultValue;
        }
        String value = uri.getQueryParameter(key);
        return value == null ? defaultValue : value;
    }

    /**
     * The query parameter of a url string, or "" when absent.
     */
    public static String getQueryParameter(String url, String key) {
        return TextUtils.isEmpty(url) ? "" : getQueryParam(Uri.parse(url), key, "");
    }

    /**
     * The url with the common params of the preload callback that it does not carry yet.
     */
    public static String appendCommonParams(String url, com.meituan.android.preload.ITitansXWebView.LoadCallback callback) {
        return callback == null ? url : callback.appendTo(url);
    }

    public static Uri appendQueryParam(Uri uri, String key, String value) {
        return uri.buildUpon().appendQueryParameter(key, value).build();
    }

    /**
     * Only http(s) pages are prefetched; other schemes wrap the page url in a parameter.
     */
    public static boolean isPrefetchable(Uri uri) {
        return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
    }

    /**
     * The page a url shows: host and path, without scheme, query or fragment.
     */
    public static String getPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        return (uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath());
    }

    /**
     * Prefetch configs are keyed by page, so one config serves the page whatever its query.
     */
    public static String toCacheKey(String url) {
        return getPage(url);
    }

    /**
     * Every query parameter of the page url, used as the common request params when the preload
     * base cannot supply them.
     */
    public static Map<String, String> get(Uri uri) {
        Map<String, String> params = new HashMap<>();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    /**
     * Binds a page's web container to the preload of its url. This build keeps no prefetched
     * results to hand to a page, so there is nothing to bind yet.
     */
    public static void bind(com.sankuai.meituan.android.knb.KNBWebCompat webCompat) {
    }

    /**
     * Moves a pooled container onto the given context, so that it is not bound to the page it was
     * built or last shown for. Only a container built on a MutableContextWrapper can move.
     */
    public static void attachContext(com.meituan.android.preload.ITitansXWebView view, android.content.Context context) {
        if (view != null && context != null && view.getContext() instanceof android.content.MutableContextWrapper) {
            ((android.content.MutableContextWrapper) view.getContext()).setBaseContext(context);
        }
    }
}
