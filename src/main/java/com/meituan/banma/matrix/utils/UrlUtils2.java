/*
 * Builds and takes apart URL strings with android.net.Uri. It appends query parameters only where
 * the URL lacks a non-empty value for that key, reads query parameters into a map, extracts host
 * and path, and joins a base URL with a path. joinUrl calls appendQueryParams as its last step, so
 * joined URLs follow the same skip-if-present rule. Each method first offers the call to
 * PatchProxy, which can return a replacement result instead of running the body.
 */
package com.meituan.banma.matrix.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Url工具类。
 * 提供向Url后面追加参数、从Url解析出参数列表功能
 */
public final class UrlUtils2 {
    /**
     * Static and shared by every method here. Each PatchProxy.isSupport check reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2229429473007332618L);
    }

    /**
     * 没有对应的参数数值才进行追加，如果已存在参数值，则不追加
     *
     * @param url        url 需要进行追加参数操作的Url
     * @param paramKey   key
     * @param paramValue value
     * @return 追加参数等操作完之后的结果
     */
    private static String appendQueryParam(@NonNull String url, @NonNull String paramKey, @NonNull String paramValue) {
        Object[] objArr = new Object[]{url, paramKey, paramValue};
        ChangeQuickRedirect changeQuickRedirect = UrlUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e33f2833e8544761016ad5423b5f85a5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "e33f2833e8544761016ad5423b5f85a5");
        }
        // A null or empty url, key or value returns the url untouched.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
            Uri uri = Uri.parse(url);
            String queryValue = uri.getQueryParameter(paramKey);
            // A key present with an empty value, as in "?a=", is not treated as existing. The
            // builder then adds a second "a" entry.
            if (!TextUtils.isEmpty(queryValue)) {
                // 参数值已经存在，不再添加参数
                return url;
            } else {
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter(paramKey, paramValue);
                return builder.build().toString();
            }
        } else {
            return url;
        }
    }

    /**
     * 给 URL 追加参数Map中的参数
     *
     * @param url       需要进行追加参数、等操作的 Url
     * @param appendMap 需要追加参数的Map，key = paramKey, value = paramValue
     * @return 追加完参数之后的Url
     */
    public static String appendQueryParams(@NonNull String url, @NonNull Map<String, String> appendMap) {
        Object[] objArr = new Object[]{url, appendMap};
        ChangeQuickRedirect changeQuickRedirect = UrlUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "93ae1f1d6de3d78b276af72c4bd8926f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "93ae1f1d6de3d78b276af72c4bd8926f");
        }
        // An empty url, a null map or an empty map returns the url as given.
        if (!TextUtils.isEmpty(url) && appendMap != null && !appendMap.isEmpty()) {
            // 去除无效的参数值
            CollectionUtils2.removeNullValues(appendMap);
            // The map is checked again after CollectionUtils2.removeNullValues, so a map that held
            // only null values also returns the url unchanged.
            if (appendMap.isEmpty()) {
                return url;
            }
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            for (Map.Entry<String, String> appendEntry : appendMap.entrySet()) {
                // Each key is checked against the original uri, not the builder, so only the
                // starting query decides what is skipped. Pairs are added in the map's iteration
                // order. For example, "?a=1" with {a=2, b=3} gives "?a=1&b=3".
                if (TextUtils.isEmpty(uri.getQueryParameter(appendEntry.getKey()))) {
                    // 当前 Url 是不存在对应的参数值才进行追加
                    builder.appendQueryParameter(appendEntry.getKey(), appendEntry.getValue());
                }
            }

            return builder.build().toString();
        }
        return url;
    }

    /**
     * 解析Url中的参数
     *
     * @param url 需要进行参数解析的Url
     * @return Url中的参数，key = 参数Key，value = 参数Value
     */
    @Nullable
    private static Map<String, String> parseQueryParams(@NonNull String url) {
        Object[] objArr = new Object[]{url};
        ChangeQuickRedirect changeQuickRedirect = UrlUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ac3b51a195af414af79a9606f71197ce",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "ac3b51a195af414af79a9606f71197ce");
        }
        // Returns null, not an empty map, both for an empty url and for a URL with no query
        // parameters, so callers must null-check.
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            Uri uri = Uri.parse(url);
            Set<String> keySet = uri.getQueryParameterNames();
            if (keySet != null && !keySet.isEmpty()) {
                Map<String, String> map = new HashMap<>();
                for (String key : keySet) {
                    // For a repeated key, getQueryParameter gives the first decoded value, so
                    // "?a=1&a=2" maps a to "1".
                    String value = uri.getQueryParameter(key);
                    map.put(key, value);
                }
                return map;
            } else {
                return null;
            }
        }
    }

    /**
     * 返回 host + path
     *
     * @param url url
     * @return host + path
     */
    public static String getHostAndPath(@NonNull String url) {
        Object[] objArr = new Object[]{url};
        ChangeQuickRedirect changeQuickRedirect = UrlUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d7a5830877263fb17a4a49e0d8655476",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "d7a5830877263fb17a4a49e0d8655476");
        }
        String hostAndPath;
        try {
            Uri uri = Uri.parse(url);
            hostAndPath = uri.getHost() + uri.getPath();
        } catch (Exception e) {
            hostAndPath = url;
        }
        return hostAndPath;
    }

    public static String getPath2(@NonNull String url) {
        Object[] objArr = new Object[]{url};
        ChangeQuickRedirect changeQuickRedirect = UrlUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "812ceb8e082746ab4ac8e07d4ed08d3a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "812ceb8e082746ab4ac8e07d4ed08d3a");
        }
        String path;
        try {
            Uri uri = Uri.parse(url);
            path = uri.getPath();
        } catch (Exception e) {
            path = url;
        }
        return path;
    }

    /**
     * 拼接网址：
     * 将 baseUrl 与 path 以单个 "/" 连接，再追加 params 中的参数
     *
     * @param baseUrl base url
     * @param path    path
     * @param params  params
     * @return 拼接后的URL
     */
    @Nullable
    public static String joinUrl(@NonNull String baseUrl, @Nullable String path,
                                 @Nullable Map<String, String> params) {
        Object[] objArr = new Object[]{baseUrl, path, params};
        ChangeQuickRedirect changeQuickRedirect = UrlUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "805fc56deeda82f6ab9371c53e195631",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "805fc56deeda82f6ab9371c53e195631");
        }
        // An empty baseUrl returns null. An empty path returns baseUrl as is, and params are not
        // applied in that case.
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        if (TextUtils.isEmpty(path)) {
            return baseUrl;
        }

        if (baseUrl.endsWith("/")) {
            // baseUrl 以 "/" 结尾
            if (path.startsWith("/")) {
                baseUrl = baseUrl + path.substring(1);
            } else {
                baseUrl = baseUrl + path;
            }
        } else {
            // baseUrl 不以 "/" 结尾
            if (path.startsWith("/")) {
                baseUrl = baseUrl + path;
            } else {
                baseUrl = baseUrl + "/" + path;
            }
        }
        // Null or empty params leave the joined URL unchanged. Keys already in the URL with a
        // non-empty value keep their value.
        return appendQueryParams(baseUrl, params);
    }
}
