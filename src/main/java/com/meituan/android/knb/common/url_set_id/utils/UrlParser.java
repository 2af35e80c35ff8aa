/*
 * Parses a URL once, at construction, into a ParsedUrl and a normalized string made of the scheme,
 * host, optional port and path. Query, fragment and user info are left out of the normalized form.
 * If the scheme or host is missing, or parsing throws, parsed is null and normalizedUrl falls back
 * to the raw input.
 */
package com.meituan.android.knb.common.url_set_id.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.url_set_id.type.ParsedUrl;

/**
 * url解析工具，核心代码是parseUrl()解析了url，其他的就是一些常规函数，获取值等等
 * */
public final class UrlParser {
    public final ParsedUrl parsed;
    public final String url;
    public final String normalizedUrl;

    static {
        com.meituan.android.paladin.Paladin.record(8872064230594302050L);
    }

    public UrlParser(String url) {
        this.url = url;
        // This call must come before buildNormalizedUrl, which reads the parsed field assigned
        // here.
        this.parsed = parseUrl();
        this.normalizedUrl = buildNormalizedUrl();
    }

    private ParsedUrl parseUrl() {
        try {
            Uri parsedUri = UrlUtils2.parseUri(url);

            // An input without a scheme or host yields null, and isValid then returns false.
            if (parsedUri.getScheme() == null || parsedUri.getHost() == null) {
                return null;
            }

            ParsedUrl parsed = new ParsedUrl();
            parsed.url = parsedUri.toString();
            parsed.scheme = parsedUri.getScheme();
            parsed.host = parsedUri.getHost();
            parsed.port = parsedUri.getPort() == -1 ? "" : String.valueOf(parsedUri.getPort());
            parsed.path = TextUtils.isEmpty(parsedUri.getPath()) ? "/" : parsedUri.getPath();

            return parsed;
        } catch (Exception e) {
            // Any parse exception is logged and swallowed, which leaves parsed null.
            KnbLog.d("UrlParser", "parseUrl",
                    e.getMessage() != null ? e.getMessage() : "Unknown error");
            return null;
        }
    }

    private String buildNormalizedUrl() {
        if (parsed == null) {
            return url;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(parsed.scheme).append("://").append(parsed.host);

        boolean isIpAddress = !TextUtils.isEmpty(parsed.port);
        if (isIpAddress) {
            builder.append(":").append(parsed.port);
        }

        builder.append(parsed.path);

        String normalized = builder.toString();

        return normalized;
    }

    /**
     * 获取解析后的URL
     */
    private ParsedUrl getParsed() {
        return parsed;
    }

    /**
     * 获取标准化URL
     */
    private String getNormalizedUrl() {
        return normalizedUrl;
    }

    /**
     * 获取原始URL
     */
    private String getUrl() {
        return url;
    }

    /**
     * 检查URL是否有效
     */
    private boolean isValid() {
        // parseUrl already rejects a null scheme or host, and this check also rejects empty ones.
        return parsed != null &&
                !TextUtils.isEmpty(parsed.scheme) &&
                !TextUtils.isEmpty(parsed.host);
    }
}
