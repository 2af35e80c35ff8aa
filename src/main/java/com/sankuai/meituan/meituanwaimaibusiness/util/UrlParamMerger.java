/*
 * Merges supplied query parameters into URLs whose host matches a fixed regular expression and
 * leaves other URLs unchanged. addParamsIfHostMatches checks the host against the lazily compiled
 * pattern and passes matching URLs to mergeQueryParams. mergeQueryParams keeps non-empty URL
 * values over supplied ones, writes URL-only parameters after them, and closes the query with
 * zz__=end. A null url or map, a failed parse, or a URL without a host returns the input url.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 为链接补充参数。
 * 在addParamsIfHostMatches方法中判断域名是否符合要求
 * 再在mergeQueryParams方法中合并参数
 */
public final class UrlParamMerger {
    public static final String TAG = "ParamUtils";
    // 允许追加参数的域名规则，首次使用时编译
    public static Pattern HOST_PATTERN;
    /**
     * If HOST_PATTERN is set back to null, getHostPattern compiles it again on the next call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4252823573988885776L);
    }

    /**
     * 如果host匹配域名规则，则追加参数
     */
    public static String addParamsIfHostMatches(String url, Map<String, String> params) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
            AppLogger.logExceptionWithTag(TAG, e);
        }

        if (url == null || params == null || uri == null) {
            return url;
        } else {
            final String host = uri.getHost();
            final Pattern pattern = getHostPattern();
            // matches() requires the whole host to fit the pattern, so the ^ and $ anchors change
            // nothing here.
            if (host != null && pattern != null && pattern.matcher(host).matches()) {
                return mergeQueryParams(url, params);
            } else {
                AppLogger.logDebug("Not matched url, not add the params, url: " + url + ", host: " + host);
                return url;
            }
        }
    }

    private static Pattern getHostPattern() {
        if (HOST_PATTERN == null) {
            // The top-level | splits the pattern into two alternatives. A host fits the first when
            // it is an optional dotted prefix, one listed name, and a com, cn, net or info ending,
            // as in "a.b.corpone.cn". It fits the second only when it is exactly
            // corpeight.example, with an optional trailing dot. So "x.corpeight.example" fits
            // neither.
            HOST_PATTERN = Pattern.compile("^(.*\\.)?((corpone|corptwo|corpthree|corpfour|corpfive|corpsix|alpha|corpseven|corpeight|corpnine|m-zl-st\\.partnerone|m-zl\\.partnertwo|m\\.kuaidi100)\\.(com|cn|net|info))|(corpeight\\.example)(\\.)?$");
        }
        return HOST_PATTERN;
    }

    /**
     * 如果链接中本来就有这个参数，那么还是用原来的值
     */
    private static String mergeQueryParams(String url, Map<String, String> queryParams) {
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            AppLogger.logError("Parse to uri error with url: " + url);
            AppLogger.logExceptionWithTag(TAG, e);
        }

        if (url == null || queryParams == null || uri == null) {
            return url;
        } else {
            // Example: url "?b=&c=5" with {b=1} gives b=1, c=5, zz__=end. The empty b is replaced
            // by the supplied value, and c, present only in the URL, is kept.
            final Map<String, String> currentQueryParams = new HashMap<>();
            // 通过url中的参数构造出一个map
            // 再把url中原有的参数先清除掉
            // 创建uri.buildUpon()的原因：URI类具有不可改变性
            // android.net.Uri有一个获得器方法，可以返回Uri.Builder实例；
            // 可以通过uri.buildUpon()去获得Uri.Builder实例
            final Set<String> paramNames = uri.getQueryParameterNames();
            for (String p : paramNames) {
                currentQueryParams.put(p, uri.getQueryParameter(p));
            }

            final Uri.Builder builder = uri.buildUpon();
            builder.clearQuery();
            // 1、将提供的参数全部加入uri.builder
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                // Only a non-empty url value is kept. An empty value such as "b=" in url is
                // replaced by the supplied one.
                // 排除这个字段，它作为结束符放在尾部
                if (!"zz__".equals(entry.getKey())) {
                    if (TextUtils.isEmpty(currentQueryParams.get(entry.getKey()))) {
                        // 如果要加的参数不在url中，则用提供的值
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    } else {
                        // 为兼顾带参数链接的情况，如果url中有参数，则优先用url中的值
                        for (String v : uri.getQueryParameters(entry.getKey())) {
                            builder.appendQueryParameter(entry.getKey(), v);
                        }
                    }
                }
            }

            // 2、将原有的参数加入uri.builder
            for (Map.Entry<String, String> entry : currentQueryParams.entrySet()) {
                // Keys present in queryParams were already written by the first loop, with every
                // URL value, so skipping them here stops them appearing twice.
                if (!queryParams.containsKey(entry.getKey())) {
                    // 排除这个字段，它作为结束符放在尾部
                    if (!"zz__".equals(entry.getKey())) {
                        for (String v : uri.getQueryParameters(entry.getKey())) {
                            builder.appendQueryParameter(entry.getKey(), v);
                        }
                    }
                }
            }
            // 3、加一个结束符
            builder.appendQueryParameter("zz__", "end");
            return builder.toString();
        }
    }


}
