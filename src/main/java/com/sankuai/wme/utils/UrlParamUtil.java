/*
 * Rebuilds a URL's query so that the supplied parameters come first, the parameters already in the
 * URL follow, and a zz__=end pair closes it. appendParams does the rewrite.
 * appendParamsIfHostMatched runs it only for hosts that equal one of four listed domains or are
 * subdomains of them; for other hosts it returns the URL unchanged. Both methods return the input
 * unchanged when the URL cannot be parsed or the map is null.
 */
package com.sankuai.wme.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 处理网页跳转URL拼接工具方法
 */

public class UrlParamUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3654881667249704613L);
    }

    /**
     * 添加一些必要的参数到Url上
     *
     * @param url             原始url
     * @param additionalParam 需要附加的参数
     */
    public static String appendParams(String url, Map<String, String> additionalParam) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            // 解析失败时按无法处理的url原样返回
            AppLogger.logError("Parse to uri error with url: " + url);
        }

        // A null url makes Uri.parse throw, so the catch above leaves uri null; that case and a
        // null map both return the input as it is.
        if (url == null || additionalParam == null || uri == null) {
            return url;
        }

        Map<String /*key*/, String /*value*/> allParams = new HashMap<String, String>();
        Set<String> names = uri.getQueryParameterNames();
        // getQueryParameter returns the first value of a repeated key; all values of a key kept
        // from the url are read again below.
        for (String name : names) {
            allParams.put(name, uri.getQueryParameter(name));
        }

        Uri.Builder builder = uri.buildUpon();
        // Scheme, authority, path and fragment are kept; only the query is rebuilt from scratch
        // below.
        builder.clearQuery();

        // 先放入要附加的参数（url中已有非空值时沿用原值），并过滤其中的zz__参数
        for (Map.Entry<String, String> entry : additionalParam.entrySet()) {
            if (!"zz__".equals(entry.getKey())) {
                // If a key is missing from the url or has an empty value there, it takes the
                // supplied value; otherwise every original value of that key is kept instead. For
                // example, url ?a=1&b=2&a=3 with a map that iterates a=9 and then c=x gives
                // a=1&a=3&c=x, then b=2, then zz__=end.
                if (TextUtils.isEmpty(allParams.get(entry.getKey()))) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                } else {
                    for (String v : uri.getQueryParameters(entry.getKey())) {
                        builder.appendQueryParameter(entry.getKey(), v);
                    }
                }
            }
        }

        // The remaining keys come out in HashMap iteration order, not in the url's order. Keys
        // already handled above are skipped, so they are not written twice.
        for (Map.Entry<String, String> entry : allParams.entrySet()) {
            // 过滤与附加参数重复的参数，以及url中原有的zz__参数
            if (!additionalParam.containsKey(entry.getKey()) && !"zz__".equals(entry.getKey())) {
                for (String v : uri.getQueryParameters(entry.getKey())) {
                    builder.appendQueryParameter(entry.getKey(), v);
                }
            }
        }

        // 末尾追加结束标记
        builder.appendQueryParameter("zz__", "end");

        // Every rewritten query ends with exactly one zz__=end pair, because any zz__ from the url
        // or the map was dropped above.
        return builder.toString();
    }

    /**
     * 仅当host在白名单内时添加参数到Url上
     * @param url             原始url
     * @param additionalParam 需要附加的参数
     */
    public static String appendParamsIfHostMatched(String url, Map<String, String> additionalParam) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            // 解析失败时按无法处理的url原样返回
            AppLogger.logError("Parse to uri error with url: " + url);
        }

        if (url == null || additionalParam == null || uri == null) {
            return url;
        }

        String host = uri.getHost();
        // A null host, such as for a url without an authority, never matches.
        boolean match = host != null && (isDomainOrSubdomain(host, "sankuai.com")
                || isDomainOrSubdomain(host, "sankuai.info")
                || isDomainOrSubdomain(host, "meituan.com")
                || isDomainOrSubdomain(host, "maoyan.com"));

        if (match) {
            // 通过白名单的校验,放行
            return appendParams(url, additionalParam);
        } else {
            AppLogger.logDebug("Not matched url, not add the params, url: " + url + ", host: " + host);
            return url;
        }
    }

    private static boolean isDomainOrSubdomain(String host, String domain) {
        // A dot is required before the domain, so for domain d the host api.d matches but xd does
        // not.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    // ---- 调用方使用的其他名字 ----

    public static String appendQueryParams(String url, Map<String, String> additionalParam) {
        return appendParams(url, additionalParam);
    }

    public static boolean isValidUrl(String url) {
        return UrlUtil2.isHttpUrl(url);
    }
}
