/*
 * Static helpers that take URL strings apart and rebuild them with android.net.Uri: they drop or
 * replace query parameters, cut off the query, keep or re-attach the fragment, append a parameter,
 * and read a value from a percent-encoded URL nested in a url parameter. Most of them read parts
 * of a parsed Uri through getUriComponent, keyed by the five component-name constants, and rebuild
 * only from scheme, authority and path through Uri.Builder. Every method except getBaseUrl and
 * decodeUrl first asks PatchProxy whether a patch is registered on changeQuickRedirect and, if so,
 * returns the patched result instead of running its body. No other state is shared.
 */
package com.meituan.android.bizpaysdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;

public final class BridgeConstants {
    /**
     * Public and static, so any code can assign it; each guarded method copies it into a local
     * before the PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keys that getUriComponent accepts; any other string falls through to its empty-string
     * result.
     */
    public static final String SCHEME = "scheme";
    public static final String AUTHORITY = "authority";
    public static final String PATH = "path";
    public static final String QUERY = "query";
    public static final String FRAGMENT = "fragment";
    /**
     * Positions 0 to 3 in scheme, authority, path, query order; FRAGMENT has no index constant.
     */
    public static final int SCHEME_INDEX = 0;
    public static final int AUTHORITY_INDEX = 1;
    public static final int PATH_INDEX = 2;
    public static final int QUERY_INDEX = 3;

    static {
        Paladin.record(2923484306792742970L);
    }

    /**
     * 移除url的某参数值
     */
    private static String removeQueryParam(String url, String key) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url, key}, null, changeQuickRedirect, true, "a946acea73273d714fc80afdfa98c9eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, key}, null, changeQuickRedirect, true, "a946acea73273d714fc80afdfa98c9eb");
        }
        // An empty or null url or key returns url unchanged, so null stays null.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }

        Uri uri = Uri.parse(url);
        // The fragment is read before rebuilding because the builder gets only scheme, authority
        // and path plus the kept parameters, and the fragment is appended by hand at the end.
        String fragment = getUriComponent(uri, FRAGMENT);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(getUriComponent(uri, SCHEME)).authority(getUriComponent(uri, AUTHORITY))
                .path(getUriComponent(uri, PATH));
        // Names come back once each, and getQueryParameter gives the first value, so a=1&b=2&b=3
        // with key a becomes ?b=2; values are decoded on read and re-encoded by
        // appendQueryParameter.
        for (String name : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                continue;
            }
            builder.appendQueryParameter(name, uri.getQueryParameter(name));
        }
        return builder.toString() + (TextUtils.isEmpty(fragment) ? "" : "#" + fragment);
    }

    /**
     * 替换url中的某参数值
     */
    private static String replaceQueryParam(String url, String field, String value) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url, field, value}, null, changeQuickRedirect, true, "e1a743a624e8641c2b7e9550227fc8e0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, field, value}, null, changeQuickRedirect, true, "e1a743a624e8641c2b7e9550227fc8e0");
        }
        // The lookbehind lets a match start only at the beginning of the string or right after ?
        // or &, so a=1&xa=2 with field a and value 9 becomes a=9&xa=2; every such occurrence is
        // replaced.
        return url.replaceAll("(?<![^?&])(" + field + "=[^&]*)", field + "=" + value);
    }

    /**
     * 删除地址QueryString，保留Scheme
     */
    private static String getBaseUrl(String url) {
        // Empty input gives null here, while getUrlWithoutQuery and getBaseUrlWithFragment give an
        // empty string.
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            Uri uri = Uri.parse(url);
            return new Uri.Builder().scheme(getUriComponent(uri, SCHEME)).authority(getUriComponent(uri, AUTHORITY)).path(getUriComponent(uri, PATH)).toString();
        }
    }

    /**
     * 去除url的query
     */
    private static String getUrlWithoutQuery(String url) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "29a1aed11b4edff5d8ce51115dedc67d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "29a1aed11b4edff5d8ce51115dedc67d");
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int endIndex = url.indexOf("?");
        if (endIndex == -1) {
            return url;
        }
        return url.substring(0, endIndex);
    }

    /**
     * 删除地址QueryString，保留Scheme和Fragment
     */
    private static String getBaseUrlWithFragment(String url) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "02ee80336bb0adfb1f8ec00dd832ae4b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "02ee80336bb0adfb1f8ec00dd832ae4b");
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fragment = getUriComponent(Uri.parse(url), FRAGMENT);
        return new StringBuilder().append(getBaseUrl(url)).append(TextUtils.isEmpty(fragment) ? "" : "#" + fragment).toString();
    }

    /**
     * 逐级获得url，非web头的值
     *
     * @param queryString url
     * @param key         键名
     */
    private static String getQueryParameterDeep(String queryString, String key) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{queryString, key}, null, changeQuickRedirect, true, "b12695708861eb02886329c4f9f52fc3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{queryString, key}, null, changeQuickRedirect, true, "b12695708861eb02886329c4f9f52fc3");
        }
        if (TextUtils.isEmpty(queryString) || TextUtils.isEmpty(key)) {
            return null;
        }
        Uri uri = Uri.parse(queryString);
        String u = uri.getQueryParameter("url") != null ? uri.getQueryParameter("url") : "";
        String value = Uri.parse(TextUtils.isEmpty(u) ? "" : URLDecoder.decode(u)).getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return uri.getQueryParameter(key);
    }

    /**
     * 逐级获得url，不包含web头的值
     */
    private static String getNestedUrl(String queryString) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{queryString}, null, changeQuickRedirect, true, "6410fff57bb6b4292a043f7f74f7fbce", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{queryString}, null, changeQuickRedirect, true, "6410fff57bb6b4292a043f7f74f7fbce");
        }
        if (TextUtils.isEmpty(queryString)) {
            return "";
        }
        // Strings starting with http or https are returned as they are; any other string, such as
        // a custom-scheme link, has its url parameter extracted through getQueryParameterDeep,
        // which can give null.
        if (queryString.startsWith("https") || queryString.startsWith("http")) {
            return queryString;
        }
        return getQueryParameterDeep(queryString, "url");
    }

    /**
     * 插入参数到链接中
     *
     * @param unionUrl 链接
     * @param key      参数名
     * @param value    参数值
     */
    public static String appendQueryParam(String unionUrl, String key, String value) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{unionUrl, key, value}, null, changeQuickRedirect, true, "2e2504a4e55a08d5db7ed082df460ba9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{unionUrl, key, value}, null, changeQuickRedirect, true, "2e2504a4e55a08d5db7ed082df460ba9");
        }
        // Empty or null input is returned unchanged rather than becoming a URL made of only the
        // new parameter.
        if (TextUtils.isEmpty(unionUrl)) {
            return unionUrl;
        }
        return Uri.parse(unionUrl).buildUpon().appendQueryParameter(key, value).toString();
    }

    /**
     * 将内容解码
     */
    private static String decodeUrl(String content) {
        // Empty or null gives an empty string; otherwise the one-argument URLDecoder.decode uses
        // the platform default charset, turning + into a space and %xx escapes into characters,
        // and throws IllegalArgumentException on a broken escape.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return URLDecoder.decode(content);
    }

    /**
     * 获取Url查询字符串部分
     */
    private static String getQueryPart(String url) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "830ffce4877d12be69e3371c754c39b5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "830ffce4877d12be69e3371c754c39b5");
        }
        // Returns the decoded query without its leading ?, or null when the URL is empty or has no
        // query.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getUriComponent(Uri.parse(url), QUERY);
    }

    private static boolean isHierarchicalUri(String uri) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "40b0b66ec5e20830e9cca374bcb4deb1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "40b0b66ec5e20830e9cca374bcb4deb1")).booleanValue();
        }
        return !TextUtils.isEmpty(uri) && Uri.parse(uri).isHierarchical();
    }

    /**
     * 求和，忽略无效的组件为-1的值
     */
    private static int sumValid(int[] components) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{components}, null, changeQuickRedirect, true, "cff5da1f34cd6ff7e5e5398f28b570ae", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{components}, null, changeQuickRedirect, true, "cff5da1f34cd6ff7e5e5398f28b570ae")).intValue();
        }
        // Entries equal to -1 mark absent components and are skipped: {3, -1, 5} sums to 8, and an
        // empty array gives 0.
        int sum = 0;
        for (int component : components) {
            if (component != -1) {
                sum += component;
            }
        }
        return sum;
    }

    private static Uri parseUri(String url) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "188b8249ac59ce0eb93704a5252e67cc", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "188b8249ac59ce0eb93704a5252e67cc");
        }
        // A null url is parsed as an empty string, so the unpatched path hands back a Uri object
        // rather than null.
        if (url == null) {
            return Uri.parse("");
        }
        return Uri.parse(url);
    }

    /**
     * 获取Uri的某一个组件
     *
     * @param uri       Uri
     * @param component 组件类型
     * @return 组件名称
     */
    private static String getUriComponent(Uri uri, String component) {
        ChangeQuickRedirect changeQuickRedirect = BridgeConstants.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri, component}, null, changeQuickRedirect, true, "453adbc6399c5d2069dcb0532b1fae4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri, component}, null, changeQuickRedirect, true, "453adbc6399c5d2069dcb0532b1fae4c");
        }
        // A null uri gives an empty string.
        if (uri == null) {
            return "";
        }
        try {
            // A switch on a null component throws NullPointerException, which the catch below
            // swallows along with any getter error, so null or unknown names give an empty string;
            // known names can still return null when the Uri lacks that part.
            switch (component) {
                case SCHEME:
                    return uri.getScheme();
                case AUTHORITY:
                    return uri.getAuthority();
                case PATH:
                    return uri.getPath();
                case QUERY:
                    return uri.getQuery();
                case FRAGMENT:
                    return uri.getFragment();
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

}
