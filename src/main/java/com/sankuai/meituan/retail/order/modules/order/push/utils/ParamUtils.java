/*
 * Adds a caller's parameters to a URL's query only when the URL's host matches a fixed host
 * pattern, and otherwise returns the URL unchanged. addParamsIfWhitelisted parses the URL and
 * checks its host against the lazily compiled pattern, then hands off to appendQueryParams, which
 * rebuilds the whole query and ends it with a zz__=end marker. Parse failures are logged and leave
 * the input as it was.
 */
package com.sankuai.meituan.retail.order.modules.order.push.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 包含公共参数的方法类
 *
 */
public final class ParamUtils {
    static {
        Paladin.record(1642659429756197952L);
    }

    public static final String TAG = "ParamUtils";

    /**
     * It is public and static, so getHostPattern compiles it on first use and it is then shared; a
     * value set from outside replaces the built-in pattern.
     */
    public static Pattern hostPattern;

    /**
     * 增加参数。如果url的host在白名单里面。
     * @param url 被操作的url
     * @param mapC Map<String, String> 状态参数
     */
    public static String addParamsIfWhitelisted(String url, Map<String, String> mapC) {
        Uri uri = null;
        String result = url;

        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
            AppLogger.logExceptionWithTag(TAG, e);
        }

        // If the url, the map or the parsed uri is null, the input url comes back unchanged.
        if (url == null || mapC == null || uri == null) {
            return result;
        }

        String host = uri.getHost();

        // Pattern NPE
        if (host != null && getHostPattern() != null && getHostPattern().matcher(host).matches()) {
            result = appendQueryParams(url, mapC);
        } else {
            AppLogger.logDebug("Not matched url, not add the params, url: " + url + ", host: " + host);
        }
        return result;
    }

    private static Pattern getHostPattern() {
        if (hostPattern == null) {
            // Because matches() must cover the whole host, a host passes only in two ways. It can
            // be an optional subdomain prefix plus one listed name and one of com, cn, net or
            // info, as in "i.meituan.com". Or it can be exactly kuxun.cn, with an optional
            // trailing dot. "meituan.com.x" fails.
            hostPattern = Pattern.compile(
                    "^(.*\\.)?((meituan|sankuai|dianping|maoyan|51ping|dpfile|alpha|dper|kuxun|jchunuo|"
                            + "m-zl-st\\.cfcmu|m-zl\\.mucfc|"
                            + "m\\.kuaidi100)"
                            + "\\.(com|cn|net|info))|(kuxun\\.cn)(\\.)?$");
        }
        return hostPattern;
    }

    private static String appendQueryParams(String url, Map<String, String> params) {
        Uri uri = null;
        String result = url;

        // NullPointer
        if (url == null || params == null) {
            return result;
        }

        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
            AppLogger.logExceptionWithTag(TAG, e);
        }
        if (uri == null) {
            return result;
        }

        // Holds the existing query values by name, the first value of a repeated name; all values
        // of a name kept from the url are read again below.
        Map<String, String> newParams = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            newParams.put(name, value);
        }

        // The query is cleared and rebuilt in this order: passed-in keys in map iteration order,
        // then keys found only in the URL, then the marker.
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.clearQuery();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();

            // A zz__ key passed in is dropped here, and any zz__ in the URL is dropped below, so
            // the marker appears exactly once, at the end.
            if (!"zz__".equals(key)) {
                // A non-empty value already in the URL wins over the one passed in, with all its
                // values kept. For example, "?a=1" with {a=2, b=3} gives a=1&b=3&zz__=end.
                if (TextUtils.isEmpty(newParams.get(key))) {
                    uriBuilder.appendQueryParameter(key, entry.getValue());
                } else {
                    for (String v : uri.getQueryParameters(key)) {
                        uriBuilder.appendQueryParameter(key, v);
                    }
                }
            }
        }
        for (Map.Entry<String, String> entry : newParams.entrySet()) {
            if (!params.containsKey(entry.getKey()) && !"zz__".equals(entry.getKey())) {
                for (String v : uri.getQueryParameters(entry.getKey())) {
                    uriBuilder.appendQueryParameter(entry.getKey(), v);
                }
            }
        }
        // 末尾追加 zz__ 结束标记
        uriBuilder.appendQueryParameter("zz__", "end");

        result = uriBuilder.toString();
        return result;
    }

}
