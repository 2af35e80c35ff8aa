/*
 * Picks a page's monitor id by a fixed priority: the knb_monitor_id query parameter of the URL,
 * then the page params' cache key, then their subtitle, then the caller's fallback, and finally
 * "". getMonitorId is the same lookup with no fallback. URL parse failures are logged and treated
 * as an absent parameter.
 */
package com.meituan.android.knb.common.raptor;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbPageParams;

/**
 * 监控平台Monitor id 解析规则
 */
public final class MonitorIdResolver {

    public static String getMonitorId(KnbPageParams pageParams, String urlString) {
        return resolveMonitorId(pageParams, urlString, null);
    }

    /**
     * Example: a URL ending in ?knb_monitor_id=abc returns "abc" even when a cache key is set;
     * with no parameter, an empty cache key and subtitle "s", "s" wins over the fallback.
     */
    public static String resolveMonitorId(KnbPageParams pageParams, String urlString, String fallback) {
        String fromUrl = null;
        try {
            fromUrl = extractMonitorIdFromUrl(urlString);
        } catch (Exception e) {
            KnbLog.d("getMonitorId", "Raptor", "extractMonitorIdFromUrl failed");
        }
        if (!TextUtils.isEmpty(fromUrl)) {
            return fromUrl;
        }
        if (pageParams != null) {
            String cacheKey = emptyIfNull(pageParams.getCacheKey());
            if (!TextUtils.isEmpty(cacheKey)) {
                return cacheKey;
            }
            String subtitle = emptyIfNull(pageParams.getSubtitle());
            if (!TextUtils.isEmpty(subtitle)) {
                return subtitle;
            }
        }
        String fallbackStr = emptyIfNull(fallback);
        if (!TextUtils.isEmpty(fallbackStr)) {
            return fallbackStr;
        }
        return "";
    }

    /**
     * Returns null for an empty URL or a missing parameter; Uri.getQueryParameter throws on opaque
     * URIs such as mailto forms, which the catch turns into null.
     */
    private static String extractMonitorIdFromUrl(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(urlString);
            return uri.getQueryParameter("knb_monitor_id");
        } catch (Exception e) {
            KnbLog.d("extractMonitorIdFromUrl", "Raptor", "parse url failed: " + urlString);
            return null;
        }
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
