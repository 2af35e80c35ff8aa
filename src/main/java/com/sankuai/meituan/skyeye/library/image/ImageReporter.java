package com.sankuai.meituan.skyeye.library.image;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds what the image interceptors saw of each download ("size" in bytes and "type", the
 * content subtype) keyed by URL, until the image listener reports the load and clears it.
 */
public final class ImageReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Images above this many KB are reported as large.
     */
    public static volatile int largeSizeKb = 500;
    private static final Map<String, Map<String, Object>> records = new ConcurrentHashMap<>();

    static {
        Paladin.record(-4182905327700166548L);
    }

    private ImageReporter() {
    }

    public static void report(String url, Map<String, Object> info) {
        if (url != null && info != null) {
            records.put(url, info);
        }
    }

    public static boolean isMonitored(String url) {
        return url != null && records.containsKey(url);
    }

    public static long getDataSize(String url) {
        Map<String, Object> info = url == null ? null : records.get(url);
        Object size = info == null ? null : info.get("size");
        return size instanceof Number ? ((Number) size).longValue() : 0L;
    }

    public static String getFormat(String url) {
        Map<String, Object> info = url == null ? null : records.get(url);
        Object type = info == null ? null : info.get("type");
        return type instanceof String ? (String) type : "";
    }

    public static int getLargeSizeKb() {
        return largeSizeKb;
    }

    public static void clear(String url) {
        if (url != null) {
            records.remove(url);
        }
    }
}
