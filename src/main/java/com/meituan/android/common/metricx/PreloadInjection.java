package com.meituan.android.common.metricx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What a preload (of the web kernel, of a page) is about to do, given to the metrics as key and
 * value so that the next reports carry it.
 */
public final class PreloadInjection {

    private static final Map<String, String> PRELOAD_INFO = new ConcurrentHashMap<>();

    private PreloadInjection() {
    }

    public static void notifyPreloadWillStart(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            PRELOAD_INFO.remove(key);
        } else {
            PRELOAD_INFO.put(key, value);
        }
    }
}
