package com.sankuai.ehcore.util;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.net.URLDecoder;
import java.util.Set;

/**
 * URL操作工具类，提供URL解析、拼接、编码等常用方法
 */

public final class UrlUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * uri schemeKey
     */
    public static final String SCHEME_KEY = "scheme";

    /**
     * uri authorityKey
     */
    public static final String AUTHORITY_KEY = "authority";

    /**
     * uri pathKey
     */
    public static final String PATH_KEY = "path";

    /**
     * uri queryKey
     */
    public static final String QUERY_KEY = "query";

    /**
     * uri fragmentKey
     */
    public static final String FRAGMENT_KEY = "fragment";


    /**
     * uri schemeIndex
     */
    public static final int SCHEME_INDEX = 0;

    /**
     * uri authorityIndex
     */
    public static final int AUTHORITY_INDEX = 1;

    /**
     * uri pathIndex
     */
    public static final int PATH_INDEX = 2;

    /**
     * uri queryIndex
     */
    public static final int QUERY_INDEX = 3;

    static {
        Paladin.record(-8131147787450034551L);
    }

    /**
     * 将字符串解析为Uri，为 null 时按空字符串解析
     *
     * @param uri 待解析的字符串
     * @return 解析得到的Uri
     */
    private static Uri parseUriSafe(String uri) {
        // Null input still yields a non-null Uri, so callers can call methods on the result.
        if (uri == null) {
            return Uri.parse("");
        }
        return Uri.parse(uri);
    }

    /**
     * 获取uri组件的内容
     *
     * @param uri       需要解析的uri
     * @param component 获取方法
     * @return 返回组件的内容
     */
    private static String getUriComponent(Uri uri, String component) {
        // A null uri or an unknown component gives "", but Uri getters return null for absent
        // parts.
        String result = "";
        if (null == uri) {
            return result;
        }
        try {
            switch (component) {
                case SCHEME_KEY:
                    result = uri.getScheme();
                    break;
                case AUTHORITY_KEY:
                    result = uri.getAuthority();
                    break;
                case PATH_KEY:
                    result = uri.getPath();
                    break;
                case QUERY_KEY:
                    result = uri.getQuery();
                    break;
                case FRAGMENT_KEY:
                    result = uri.getFragment();
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * 移除 URL 中指定的查询参数
     *
     * @param url 原始 URL
     * @param key 参数名
     */
    private static String removeQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return url;

        Uri uri = parseUriSafe(url);
        String fragment = getUriComponent(uri, FRAGMENT_KEY);

        // Rebuilt from scheme, authority and path only, so every kept parameter is re-encoded. The
        // builder carries no fragment, which is why it is appended by hand below.
        Uri.Builder builder = new Uri.Builder()
                .scheme(getUriComponent(uri, SCHEME_KEY))
                .authority(getUriComponent(uri, AUTHORITY_KEY))
                .path(getUriComponent(uri, PATH_KEY));

        // Android throws UnsupportedOperationException here for opaque URIs such as "mailto:a".
        Set<String> paramNames = uri.getQueryParameterNames();
        for (String name : paramNames) {
            if (!key.equals(name)) {
                // 保留其他参数（每个参数只取第一个值）
                builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        String queryParamUrl = builder.toString();
        // 保留fragment
        if (!TextUtils.isEmpty(fragment)) {
            queryParamUrl += "#" + fragment;
        }
        return queryParamUrl;
    }

    /**
     * 替换 URL 中指定 key 的全部参数值
     *
     * @param url      原始 URL
     * @param key      参数名
     * @param newValue 新值
     */
    private static String replaceQueryParam(String url, String key, String newValue) {
        // 正则：匹配 key=...（到 & 或字符串结尾）
        String regex = "(?<![^?&])(" + key + "=[^&]*)";
        // Example: key "a" and value "9" turn "x?a=1&b=2" into "x?a=9&b=2". Every occurrence is
        // replaced.
        String newUrl = url.replaceAll(regex, key + "=" + newValue);
        return newUrl;
    }

    /**
     * 获取去除查询参数的 URL
     */
    private static String getBaseUrl(String url) {
        // Returns null on empty input, unlike stripQuery, which returns "".
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = parseUriSafe(url);
        return new Uri.Builder()
                .scheme(getUriComponent(uri, SCHEME_KEY))
                .authority(getUriComponent(uri, AUTHORITY_KEY))
                .path(getUriComponent(uri, PATH_KEY))
                .toString();
    }

    /**
     * 剥离 URL 中的查询参数部分，保留基础路径
     * <p>
     * 该方法通过查找第一个 '?' 字符的位置来截断 URL，
     * 若不存在 '?' 则返回原始 URL。
     *
     * @param url 需要处理的完整 URL 字符串
     * @return 剥离查询参数后的基础 URL，若输入为空则返回空字符串
     */
    public static String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Cuts at the first '?', so a fragment after the query is dropped too: "a?b#c" gives "a".
        int index = url.indexOf("?");
        if (index == -1) {
            return url;
        }
        return url.substring(0, index);
    }

    /**
     * 移除URL查询参数但保留Fragment（锚点）部分
     * <p>
     * 例如：
     * 输入: http://example.com/path?param=value#anchor
     * 输出: http://example.com/path#anchor
     *
     * @param url 完整的URL字符串
     * @return 移除查询参数但保留Fragment的URL字符串
     */
    public static String removeQueryKeepFragment(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = parseUriSafe(url);
        String fragment = getUriComponent(uri, FRAGMENT_KEY);
        StringBuilder sb = new StringBuilder();
        // url is non-empty here, so getBaseUrl does not return null.
        sb.append(getBaseUrl(url));
        if (!TextUtils.isEmpty(fragment)) {
            sb.append("#").append(fragment);
        }
        return sb.toString();
    }

    /**
     * 从 URL 中提取指定参数，优先取嵌套的 url 参数中的值，否则取外层 URL 中的值
     *
     * @param url 原始 URL
     * @param key 参数名（如 "url"）
     * @return 参数值（若 url 或 key 为空返回 null）
     */
    private static String getNestedQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return null;
        // 1. 解析原始 URL
        Uri uri = parseUriSafe(url);
        // getQueryParameter already decodes once, and decodeUrl then decodes the value again.
        String urlValues = uri.getQueryParameter("url");
        // 解码
        String decodeUrl = decodeUrl(urlValues != null ? urlValues : "");
        Uri targetUri = parseUriSafe(decodeUrl);
        String queryValue = targetUri.getQueryParameter(key);
        if (!TextUtils.isEmpty(queryValue)) return queryValue;
        else return uri.getQueryParameter(key);
    }

    /**
     * 提取原始链接
     *
     * @param scheme 原始uri
     */
    private static String extractUrl(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return "";
        }
        // Any string starting with "http" is returned unchanged. Otherwise the result is the
        // nested or outer "url" parameter, which may be null.
        if (scheme.startsWith("https") || scheme.startsWith("http")) {
            return scheme;
        }
        return getNestedQueryParam(scheme, "url");
    }

    /**
     * 向 URL 中追加查询参数
     *
     * @param url   原始 URL
     * @param key   参数名
     * @param value 参数值
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = parseUriSafe(url);
        // A null or empty url is returned as is. An existing parameter with the same key is kept,
        // so duplicates are possible.
        return uri.buildUpon().appendQueryParameter(key, value).toString();
    }

    /**
     * 判断 URL 是否带有 ehwebview=1
     *
     * @param scheme 原始uri
     */
    private static boolean isEhWebview(String scheme) {
        String ehwebview = getNestedQueryParam(scheme, "ehwebview");
        // Only the exact value "1" counts, and the nested url's value takes precedence.
        return "1".equals(ehwebview);
    }

    /**
     * URL 解码（兼容空值）
     *
     * @param encodedUrl 待解码的 URL
     */
    public static String decodeUrl(String encodedUrl) {
        if (TextUtils.isEmpty(encodedUrl)) return "";
        // URLDecoder turns '+' into a space and throws IllegalArgumentException on a malformed '%'
        // sequence.
        return URLDecoder.decode(encodedUrl);
    }

    private static String getQueryString(String scheme) {
        if (TextUtils.isEmpty(scheme)) return null;
        Uri uri = parseUriSafe(scheme);
        return getUriComponent(uri, QUERY_KEY);
    }

    /**
     * 判断url是否为层级结构的URI
     *
     * @param url 待判断的url
     * @return url 非空且为层级结构时返回 true
     */
    private static boolean isHierarchicalUri(String url) {
        return !TextUtils.isEmpty(url) && parseUriSafe(url).isHierarchical();
    }

    // 累加数组中不为 -1 的值
    private static int sumIgnoringMissing(int[] values) {
        // -1 marks a missing entry and is skipped. {3, -1, 4} gives 7, other negatives are still
        // added, and the int sum can overflow.
        int sum = 0;
        for (int value : values) {
            if (value != -1) sum += value;
        }
        return sum;
    }
}
