package com.meituan.doraemon.api.utils;

import java.util.Map;

/**
 * Text forms of values for logs.
 */
public final class PrintUtils {

    private PrintUtils() {
    }

    /**
     * One "key = value" line per entry; "" for a null or empty map.
     */
    public static String map2Str(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                sb.append(entry.getKey()).append(" = ").append(entry.getValue()).append("\n");
            }
        }
        return sb.toString();
    }
}
