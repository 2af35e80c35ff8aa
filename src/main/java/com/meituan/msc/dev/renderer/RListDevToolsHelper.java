package com.meituan.msc.dev.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dev-tools side of the renderer's lists and style sheets: the style sheets that dev tools keep
 * per cache key (a CSS file's id), shared by all pages until the renderer is destroyed.
 */
public final class RListDevToolsHelper {
    private static final Map<String, String> cssCache = new ConcurrentHashMap<>();

    private RListDevToolsHelper() {
    }

    /** The CSS cached under key, or null. */
    public static String getCss(String key) {
        return key == null ? null : cssCache.get(key);
    }

    /** Caches css under key; a null key or css caches nothing. */
    public static void putCss(String key, String css) {
        if (key != null && css != null) {
            cssCache.put(key, css);
        }
    }

    /** Drops every cached style sheet. */
    public static void clear() {
        cssCache.clear();
    }
}
