/*
 * Reduces a URL string to its host followed by its path, dropping the scheme, port, query and
 * fragment. If the string cannot be parsed as a URI, it is returned unchanged.
 */
package com.meituan.msc.common.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.net.URI;
import java.net.URISyntaxException;

public final class UrlUtils3 {

    static {
        Paladin.record(3300487632858834313L);
    }

    /**
     * 获取original的pure url
     * 最终返回格式是host+path
     */
    public static String getHostAndPath(final String rawUrl) {
        //为空时直接返回原url
        if (TextUtils.isEmpty(rawUrl)) {
            // Null or empty input is returned as given.
            return rawUrl;
        }
        try {
            final URI preUrl = new URI(rawUrl);
            final String host = preUrl.getHost();
            return (host == null ? "" : host) + preUrl.getPath();
        } catch (URISyntaxException e) {
            ReporterLogger.logError("UrlUtils", "getPurgeUrl error", e);
            //解析失败时返回原url
            return rawUrl;
        }
    }

}
